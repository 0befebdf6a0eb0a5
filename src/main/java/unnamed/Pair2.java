/*
 * Holds two immutable references as a pair that is compared and hashed by both elements; either
 * element may be null.
 */
package unnamed;

/**
 * 元组
 * @param <A> 元组左元素
 * @param <B> 元组右元素
 */
public final class Pair2<A, B> {

    public final A first;

    public final B second;

    /**
     * 创建
     * @param first 元组左元素
     * @param second 元组右元素
     */
    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * 获取第一个元素
     * @return 元组左元素
     */
    public A getFirst() {
        return  this.first;
    }

    /**
     * 创建元组
     * @param first 元组左元素
     * @param second 元组右元素
     * @return 新元组
     */
    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Because the class is final, this check matches only other Pair2 objects.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Pair2<?, ?> other = (Pair2<?, ?>) obj;
        // 比较第一个元素
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        // 比较第二个元素
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null counts as hash 0; for example, element hashes 1 and 2 give (1+31)*31+2 = 994, and
        // two nulls give 961, so equal pairs always get equal hashes.
        return ((( (first == null) ? 0 : first.hashCode() ) + 31) * 31) + ( (second == null) ? 0 : second.hashCode() );
    }
}
