package unnamed;

/** Bus event: the current page should reload its data. */
public class RefreshEvent {
}
