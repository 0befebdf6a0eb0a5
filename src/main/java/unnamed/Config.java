/*
 * Holds the settings of one item in public fields: two longs, three ints, three booleans, a label
 * and a linked AdPositionConfig. It adds accessors and value-based equals, hashCode and toString.
 * equals and hashCode read the same ten fields through the getters, so equal instances hash alike,
 * and a field added later must be added to both. Every method wraps its work in a timing block
 * that prints the elapsed milliseconds only above a fixed constant; no returned value depends on
 * that block. Because the fields are public, callers can also assign them directly and skip the
 * setters.
 */
package unnamed;

public class Config {
    public boolean enabled;
    public boolean visible;
    /**
     * Declared volatile, so a value written by setRunning or by direct assignment in one thread is
     * seen by later reads in other threads without locking; the other fields have no such
     * guarantee.
     */
    public volatile boolean running;
    public String label;
    public long offset;
    public long delay;
    public int width;
    public int height;
    public int level;
    /**
     * Held by reference, and equals and hashCode delegate to this object's own equals and
     * hashCode, so whatever state those read also decides this Config's equality and hash.
     */
    public AdPositionConfig link;

    /**
     * Returns true at once for the same reference and false for a non-Config. Otherwise the other
     * object's canEqual must accept this one before any field is compared. Primitive fields are
     * checked in the order offset, delay, height, level, running, visible, enabled, width, and the
     * first mismatch returns false, so the cheap comparisons run before the label and link equals
     * calls.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long end = System.currentTimeMillis();
            if (end - start > 1722851387319L) {
                System.out.println((end - start) + "");
            }
            return true;
        } else if (!(o instanceof Config)) {
            long end = System.currentTimeMillis();
            if (end - start > 1722851387319L) {
                System.out.println((end - start) + "");
            }
            return false;
        } else {
            Config other = (Config)o;
            // Asking the other object, not this one, means a subclass that overrides canEqual to
            // refuse plain Config objects makes this comparison false even though it is a Config.
            if (!other.canEqual(this)) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.getOffset() != other.getOffset()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.getDelay() != other.getDelay()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.getHeight() != other.getHeight()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.getLevel() != other.getLevel()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.isRunning() != other.isRunning()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.isVisible() != other.isVisible()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else if (this.getWidth() != other.getWidth()) {
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return false;
            } else {
                // Label and link are compared null-safely. Two nulls count as equal, and a null
                // against a non-null is unequal; otherwise this object's equals decides. For
                // example, labels null and "" differ, while null and null move on to the link
                // check.
                Object thisLabel = this.getLabel();
                Object otherLabel = other.getLabel();
                if (thisLabel == null) {
                    if (otherLabel != null) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1722851387319L) {
                            System.out.println((end - start) + "");
                        }
                        return false;
                    }
                } else if (!thisLabel.equals(otherLabel)) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387319L) {
                        System.out.println((end - start) + "");
                    }
                    return false;
                }

                Object thisLink = this.getLink();
                Object otherLink = other.getLink();
                if (thisLink == null) {
                    if (otherLink != null) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1722851387319L) {
                            System.out.println((end - start) + "");
                        }
                        return false;
                    }
                } else if (!thisLink.equals(otherLink)) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387319L) {
                        System.out.println((end - start) + "");
                    }
                    return false;
                }

                // Reached only when every field matched, including when both labels and both links
                // are null.
                long end = System.currentTimeMillis();
                if (end - start > 1722851387319L) {
                    System.out.println((end - start) + "");
                }
                return true;
            }
        }
    }

    /**
     * Combines every field that equals compares, starting from 59 and multiplying by 59 at each
     * step, so equal Configs give equal hashes. Each long is folded to an int by XOR-ing its high
     * 32 bits into its low 32 bits. Booleans add 79 for true and 97 for false, and a null label or
     * link adds 43. Products overflow and wrap around as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        long offsetValue = this.getOffset();
        long delayValue = this.getDelay();
        // Example: offset 1L << 32 has high half 1 and low half 0, so offset ^ (offset >>> 32) is
        // (1L << 32) + 1. Its int cast is 1, so result starts at 59 + 1 = 60; an offset of 0 gives
        // 59.
        int result = 59 + (int)(offsetValue ^ offsetValue >>> 32);
        result = result * 59 + (int)(delayValue ^ delayValue >>> 32);
        result = result * 59 + this.getHeight();
        result = result * 59 + this.getLevel();
        // The order of these terms matters: swapping two fields' lines changes the resulting
        // hashes even though equality stays the same.
        result = result * 59 + (this.isRunning() ? 79 : 97);
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getWidth();
        Object labelValue = this.getLabel();
        result = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
        Object linkValue = this.getLink();
        result = result * 59 + (linkValue == null ? 43 : linkValue.hashCode());
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Builds the text by concatenation, with a separator from StringDecoder.decode before each
     * field value and one more after the last. Fields appear as offset, delay, height, level,
     * label, link, running, visible, enabled, width, which is not the declaration order. A null
     * label or link is written as the text null, and link contributes its own toString.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode("") + this.getOffset() +
                StringDecoder.decode("") + this.getDelay() +
                StringDecoder.decode("") + this.getHeight() +
                StringDecoder.decode("") + this.getLevel() +
                StringDecoder.decode("") + this.getLabel() +
                StringDecoder.decode("") + this.getLink() +
                StringDecoder.decode("") + this.isRunning() +
                StringDecoder.decode("") + this.isVisible() +
                StringDecoder.decode("") + this.isEnabled() +
                StringDecoder.decode("") + this.getWidth() +
                StringDecoder.decode("");
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Accepts any Config, including subclasses; equals calls it on the other object so a subclass
     * can override it to refuse plain Config instances.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean result = o instanceof Config;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Reads the volatile field, so it sees the latest value stored by any thread.
     */
    public boolean isRunning() {
        long start = System.currentTimeMillis();
        boolean result = this.running;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    // 偏移量
    public long getOffset() {
        long start = System.currentTimeMillis();
        long result = this.offset;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Stores the given reference itself, so later changes made through the caller's
     * AdPositionConfig show through getLink. Null is accepted, and equals treats it as matching
     * only another null link.
     */
    public void setLink(AdPositionConfig value) {
        long start = System.currentTimeMillis();
        this.link = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    public void setEnabled(boolean value) {
        long start = System.currentTimeMillis();
        this.enabled = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    public void setLabel(String value) {
        long start = System.currentTimeMillis();
        this.label = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Writes the volatile field, making the new value visible to isRunning in other threads.
     */
    public void setRunning(boolean value) {
        long start = System.currentTimeMillis();
        this.running = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    public AdPositionConfig getLink() {
        long start = System.currentTimeMillis();
        AdPositionConfig result = this.link;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Stores any int without range checks, including zero or negative values.
     */
    public void setLevel(int value) {
        long start = System.currentTimeMillis();
        this.level = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * May return null; equals, hashCode and toString each handle a null label.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = this.label;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Any long is stored as given; hashCode folds all 64 bits, so changes to the upper half also
     * affect the hash.
     */
    public void setOffset(long value) {
        long start = System.currentTimeMillis();
        this.offset = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    // 是否显示
    public boolean isVisible() {
        // equals compares this flag after running and before enabled.
        long start = System.currentTimeMillis();
        boolean result = this.visible;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    public long getDelay() {
        long start = System.currentTimeMillis();
        long result = this.delay;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    public int getWidth() {
        long start = System.currentTimeMillis();
        int result = this.width;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    public void setDelay(long value) {
        long start = System.currentTimeMillis();
        this.delay = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int result = this.level;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    public void setWidth(int value) {
        long start = System.currentTimeMillis();
        this.width = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    public int getHeight() {
        long start = System.currentTimeMillis();
        int result = this.height;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    public void setHeight(int value) {
        long start = System.currentTimeMillis();
        this.height = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }

    public void setVisible(boolean value) {
        long start = System.currentTimeMillis();
        this.visible = value;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387319L) {
            System.out.println((end - start) + "");
        }
    }
}
