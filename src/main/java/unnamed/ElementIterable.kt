package unnamed

/**
 * Classes inheriting this interface have elements of the same type and provide the ability to iterate over these elements.
 *
 * <p>继承此接口的类具有相同类型的元素，并提供了一种方法来遍历这些元素。
 *
 * @param T Element type 元素类型
 */
interface ElementIterable<out T> {
    /** Returns an iterator over elements of type [T].
     *
     * <p>以类型 $T 的元素返回一个迭代器。
     */
    public operator fun iterator(): Iterator<T>
}
