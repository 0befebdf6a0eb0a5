/*
 * Holds one mutable public int that starts at 0 and can be set directly or through setValue.
 */
package unnamed;

/**
 * 值容器2
 */
public class ValueHolder2 {

    public int value;

    public void setValue(int value) {
        this.value = value;
    }
}
