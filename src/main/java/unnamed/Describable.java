package unnamed;

/** Something that has a description. */
public interface Describable {
}
