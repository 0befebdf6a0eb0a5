/*
 * Collection helpers: add an element only when it is non-null, create hash maps and sets sized for
 * an expected count, compact an ArrayList, and map each element to its position. The three sized
 * factories share capacityFor, which pads the count so the expected number of entries fits under
 * the default 0.75 load factor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionUtilsKt {

    public static final <T> void addIfNotNull(@NotNull Collection<T> collection, @Nullable T element) {
        NullChecks.checkParameterNotNull(collection, "<this>");
        if (element != null) {
            collection.add(element);
        }
    }

    @NotNull
    public static final <K, V> HashMap<K, V> newHashMap(int expectedSize) {
        return new HashMap<>(capacityFor(expectedSize));
    }

    // 空列表和单元素列表换成只读实现，其余裁剪容量后原样返回
    @NotNull
    public static final <T> List<T> compactList(@NotNull ArrayList<T> list) {
        List result = list;
        NullChecks.checkParameterNotNull(list, "<this>");
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                // For two or more elements the caller's own mutable list is returned, not a copy.
                list.trimToSize();
            } else {
                result = SingletonLists.listOf(CollectionsKt___CollectionsKt.菈妑脫瓂堯沘瘏炙潎廬尉秩(list));
            }
        } else {
            result = EmptyLists.emptyList();
        }
        return result;
    }

    @NotNull
    public static final <E> HashSet<E> newHashSet(int expectedSize) {
        return new HashSet<>(capacityFor(expectedSize));
    }

    @NotNull
    public static final <K> Map<K, Integer> associateWithIndex(@NotNull Iterable<? extends K> iterable) {
        NullChecks.checkParameterNotNull(iterable, "<this>");
        Map<K, Integer> map = new LinkedHashMap<>();
        int index = 0;
        // A repeated key keeps its last index but its first insertion position: [a, b, a] gives
        // {a=2, b=1}.
        for (K key : iterable) {
            map.put(key, index);
            index++;
        }
        return map;
    }

    @NotNull
    public static final <E> LinkedHashSet<E> newLinkedHashSet(int expectedSize) {
        return new LinkedHashSet<>(capacityFor(expectedSize));
    }

    /**
     * Sizes below 3 get 3; otherwise 12 gives 12 + 4 + 1 = 17, and 17 × 0.75 = 12.75 holds 12
     * entries without a resize.
     */
    public static final int capacityFor(int size) {
        int capacity;
        if (size < 3) {
            capacity = 3;
        } else {
            capacity = size + size / 3 + 1;
        }
        return capacity;
    }

}
