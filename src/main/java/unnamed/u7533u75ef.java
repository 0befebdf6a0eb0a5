package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;

import java.util.Set;

@Beta
@GwtIncompatible
public interface u7533u75ef<C extends Comparable> {
    boolean encloses(Range<C> range);

    boolean isEmpty();

    Set<Range<C>> asRanges();

    u7533u75ef<C> complement();

    u7533u75ef<C> subRangeSet(Range<C> range);

    void removeAll(u7533u75ef<C> other);
}
