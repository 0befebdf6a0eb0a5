package unnamed;

/** Data handed to a {@link DataLoadListener}. */
public class Payload {
}
