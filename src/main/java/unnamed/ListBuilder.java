package unnamed;

import java.util.Iterator;

public final class ListBuilder<E> extends BaseBuilder<E> {
    /**
     * The given capacity is ignored; 4 is always passed on.
     */

public ListBuilder(int initialCapacity) {
    super(4);
}

    /**
     * Appends [element] to this builder.
     * @return This builder.
     */
    public final ListBuilder<E> append(E element) {
      super.add(element);
      return this;
    }
    /**
     * Appends all elements of the [iterator] to this builder.
     * @return This builder.
     */
    public final ListBuilder<E> appendAll(Iterator<? extends E> iterator) {
        while (iterator.hasNext()) {
            super.add(iterator.next());
        }
        return this;
    }
}
