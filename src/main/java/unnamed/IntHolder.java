package unnamed;

/** Holds an int value. */
public class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
