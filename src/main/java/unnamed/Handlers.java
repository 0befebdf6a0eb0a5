/*
 * Marker type whose nested generic callback receives a Handlers implementation and acts on it.
 */
package unnamed;

public interface Handlers {
    interface Handler2<T extends Handlers> {
        void handle(T handlers);
    }
}
