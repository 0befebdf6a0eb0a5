package unnamed;

import java.util.Objects;

/**
 * 轻量级对象判断工具类。
 */
public final class ObjectUtils {

    /**
     * 安全比较两个对象是否相等，可处理 null 值。
     *
     * @param a 第一个对象
     * @param b 第二个对象
     * @return 如果两个对象相等则返回 true，否则 false
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * 返回非空对象，如果对象为 null 则抛出 NullPointerException。
     *
     * @param obj 目标对象
     * @param <T> 泛型类型
     * @return 不为 null 的对象
     */
    public static <T> T requireNonNullValue(T obj) {
        return Objects.requireNonNull(obj);
    }

    /**
     * 返回对象的哈希值，对于 null 返回 0。
     *
     * @param obj 目标对象（可为 null）
     * @return 对象的 hashCode，如果为 null 则返回 0
     */
    public static int hashCodeOf(Object obj) {
        return (obj != null) ? obj.hashCode() : 0;
    }
}
