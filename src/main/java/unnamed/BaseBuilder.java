package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects elements in order. */
public abstract class BaseBuilder<E> {
    public final List<E> contents;

    public BaseBuilder(int initialCapacity) {
        contents = new ArrayList<>(initialCapacity);
    }

    public BaseBuilder<E> add(E element) {
        contents.add(element);
        return this;
    }
}
