/*
 * Holds a count threshold that starts at baseLimit (100). The constructor then calls loadLimit,
 * which may lower it to a value from 2 to 7, and isLimitReached compares counts against the
 * result.
 */
package unnamed;

public class PageLimitConfig {

    public final int baseLimit = 100;
    public int limit;
    public final boolean paused = false;
    public final boolean enabled = true;

    public PageLimitConfig() {
        this.limit = this.baseLimit;
        loadLimit();
    }

    public final boolean isLimitReached(int count) {
        // Returns true once the count reaches the limit, so with the limit at 100, 99 gives false
        // and 100 gives true.
        return count >= limit;
    }

    public final synchronized void loadLimit() {
        String n = StringDecoder.decode("");
        // When the decoded value is null or matches no branch, limit keeps its current value.
        if (n != null) {
            if (n.equals(StringDecoder.decode(""))) {
                limit = 7;
            } else if (n.equals(StringDecoder.decode(""))) {
                limit = 6;
            } else if (n.equals(StringDecoder.decode(""))) {
                limit = 5;
            } else if (n.equals(StringDecoder.decode(""))) {
                limit = 4;
            } else if (n.equals(StringDecoder.decode(""))) {
                limit = 3;
            } else if (n.equals(StringDecoder.decode(""))) {
                limit = 2;
            }
        }
    }

}
