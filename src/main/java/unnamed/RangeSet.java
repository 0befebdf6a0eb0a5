/*
 * Declares a set of comparable ranges with containment, emptiness, range listing, complement,
 * sub-range view and bulk removal.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;

import java.util.Set;

@Beta
@GwtIncompatible
public interface RangeSet<C extends Comparable> {
    boolean encloses(Range<C> range);

    boolean isEmpty();

    Set<Range<C>> asRanges();

    RangeSet<C> complement();

    RangeSet<C> subRangeSet(Range<C> range);

    void removeAll(RangeSet<C> other);
}
