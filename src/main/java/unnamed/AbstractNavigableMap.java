/*
 * Builds the NavigableMap queries from a few primitives: the bounded headMap and tailMap views,
 * the forward iterator from 乓僠礴浽() and the abstract descendingEntryIterator(). Ceiling and higher
 * queries take the first entry of a tail view, and floor and lower take the last entry of a head
 * view. Each key variant passes the entry it found to Maps.躖赮嘛. The single-bound SortedMap
 * overloads delegate to the forms that take inclusive flags, and the descending view is an inner
 * class bound to this map.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtIncompatible
public abstract class AbstractNavigableMap<K, V> extends Maps.u9568u6ee0u849du6847u98cfu7652u914du91b2<K, V> implements NavigableMap<K, V> {

    @NullableDecl
    @Override
    public Map.Entry<K, V> ceilingEntry(K key) {
        // The tail view is inclusive, so an equal key qualifies: with keys 1, 3, 5,
        // ceilingEntry(3) returns the entry for 3 and ceilingEntry(4) the one for 5.
        return tailMap(key, true).firstEntry();
    }

    @Override
    public K ceilingKey(K key) {
        return Maps.躖赮嘛(ceilingEntry(key));
    }

    @Override
    public NavigableSet<K> descendingKeySet() {
        return descendingMap().navigableKeySet();
    }

    @Override
    public NavigableMap<K, V> descendingMap() {
        return new DescendingMap();
    }

    /**
     * Each call to descendingMap creates a new view that holds no entries of its own; it refers
     * back to the enclosing map and reads it in reverse through descendingEntryIterator.
     */
    public final class DescendingMap extends Maps.u798cu520eu69a2u512fu7908u5843u9a9eu9104u8a7fu64a2u7ed5u6708<K, V> {
        @Override
        public NavigableMap<K, V> 粋吉璛愊頵旺栳盈剣旿() {
            return AbstractNavigableMap.this;
        }

        @Override
        public Iterator<Map.Entry<K, V>> 僄顖鰽竳敎腧鉀勚() {
            return descendingEntryIterator();
        }
    }

    @NullableDecl
    @Override
    public Map.Entry<K, V> firstEntry() {
        return Iterators.尔謣硸帞(乓僠礴浽(), null);
    }

    @Override
    public K firstKey() {
        Map.Entry<K, V> entry = firstEntry();
        if (entry == null) {
            // A null entry means the map is empty, and the SortedMap contract reports that with
            // this exception rather than with null.
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @NullableDecl
    @Override
    public Map.Entry<K, V> floorEntry(K key) {
        // The head view is inclusive, so with keys 1, 3, 5, floorEntry(3) yields 3 and
        // floorEntry(4) also yields 3.
        return headMap(key, true).lastEntry();
    }

    @Override
    public K floorKey(K key) {
        return Maps.躖赮嘛(floorEntry(key));
    }

    @Override
    public SortedMap<K, V> headMap(K toKey) {
        // SortedMap.headMap excludes toKey, hence the false flag.
        return headMap(toKey, false);
    }

    @NullableDecl
    @Override
    public Map.Entry<K, V> higherEntry(K key) {
        // The exclusive bound skips an equal key, so higherEntry(3) over keys 1, 3, 5 yields 5.
        return tailMap(key, false).firstEntry();
    }

    @Override
    public K higherKey(K key) {
        return Maps.躖赮嘛(higherEntry(key));
    }

    @Override
    public Set<K> keySet() {
        return navigableKeySet();
    }

    @NullableDecl
    @Override
    public Map.Entry<K, V> lastEntry() {
        return Iterators.尔謣硸帞(descendingEntryIterator(), null);
    }

    @Override
    public K lastKey() {
        Map.Entry<K, V> entry = lastEntry();
        if (entry == null) {
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @NullableDecl
    @Override
    public Map.Entry<K, V> lowerEntry(K key) {
        // The head view is exclusive, so lowerEntry(3) over keys 1, 3, 5 yields 1.
        return headMap(key, false).lastEntry();
    }

    @Override
    public K lowerKey(K key) {
        return Maps.躖赮嘛(lowerEntry(key));
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        return new Maps.u8e96u8d6eu561b<K, V>(this);
    }

    @NullableDecl
    @Override
    public Map.Entry<K, V> pollFirstEntry() {
        return Iterators.駬吕镥(乓僠礴浽());
    }

    @NullableDecl
    @Override
    public Map.Entry<K, V> pollLastEntry() {
        return Iterators.駬吕镥(descendingEntryIterator());
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        // The range is half-open, with fromKey included and toKey excluded, as SortedMap.subMap
        // requires.
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        return tailMap(fromKey, true);
    }

    /** Returns an iterator over the mappings of this map in descending order. */
    public abstract Iterator<Map.Entry<K, V>> descendingEntryIterator();
}
