/*
 * Wraps an int by passing it unchanged to IntHolder's constructor.
 */
package unnamed;

public class ScaledInt extends IntHolder {
    public ScaledInt(int value) {
        super(value);
    }
}
