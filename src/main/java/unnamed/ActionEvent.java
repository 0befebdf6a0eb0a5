package unnamed;

/** Bus event: a web page asked the host to run its pending action. */
public class ActionEvent {
}
