package unnamed;

/** Marker type. */
public interface Marker {
}
