package unnamed;

/** An action (see NoOp). */
public interface Action {
}
