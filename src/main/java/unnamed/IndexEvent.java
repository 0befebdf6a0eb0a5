package unnamed;

/** Bus event: switch to the tab (or page) with this index. */
public class IndexEvent {
    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
