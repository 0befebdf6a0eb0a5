package unnamed;

/** Guava's UnmodifiableListIterator under the project's name. */
public abstract class BaseIterator<E> extends com.google.common.collect.UnmodifiableListIterator<E> {
}
