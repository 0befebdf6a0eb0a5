package unnamed;

/** A failed read of the ad strategy store: what was read (or the error's message) and which read it was. */
public class CacheErrorInfo {
    public String message;
    public String source;
}
