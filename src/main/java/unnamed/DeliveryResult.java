/*
 * Bundles a delivery's kind, error, payload and tag in final fields that the constructor sets
 * once, without null checks.
 */
package unnamed;

public final class DeliveryResult {
    public final AdControllerHolder kind;
    public final Throwable error;
    public final Object payload;
    public final Object tag;

    public DeliveryResult(AdControllerHolder kind, Throwable error, Object payload, Object tag) {
        this.kind = kind;
        this.error = error;
        this.payload = payload;
        this.tag = tag;
    }

}
