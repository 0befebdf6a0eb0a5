/*
 * Iterable whose implementations also report a comparator over their elements.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Comparator;

@GwtCompatible
public interface OrderedIterable<T> extends Iterable<T> {

   Comparator<? super T> comparator();
}
