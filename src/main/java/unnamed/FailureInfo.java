package unnamed;

/** A failed request for the failure report: where (tag) and the error text. */
public class FailureInfo {
    public String tag;
    public String message;
}
