/*
 * Bidirectional iterator over a fixed-size indexed sequence. position is a cursor between
 * elements, and subclasses supply only get(index). Example with size 3: starting at 0, next
 * returns get(0) and moves to 1, then previous returns get(0) again and moves back to 0.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedIterator<E> extends BaseIterator<E> {

    public final int size;
    public int position;

    public IndexedIterator(int size, int position) {
        // Passes the start position and size to Checks.checkPositionIndex before either is stored.
        Checks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads first, then advances, so nextIndex afterwards is one past the returned element.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, then reads. previousIndex is -1 at the start and nextIndex equals size
        // at the end.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
