/*
 * A callback that takes one value of type T and can be the target of a lambda.
 */
package unnamed;

public interface ValueCallback<T> {
    void accept(T t);
}
