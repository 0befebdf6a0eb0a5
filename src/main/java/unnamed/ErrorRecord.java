package unnamed;

/** A stored value that could not be read back: which store entry (tag, key) and the raw text, for the error report. */
public class ErrorRecord {
    public String tag;
    public String key;
    public String raw;
}
