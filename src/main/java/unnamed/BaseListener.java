package unnamed;

/** Marker type of the data listeners ({@link DataLoadListener}). */
public interface BaseListener {
}
