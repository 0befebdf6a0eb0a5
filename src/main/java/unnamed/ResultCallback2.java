/*
 * Two-outcome callback: either onSuccess or onFailure is called, and neither carries any data.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess();
    void onFailure();
}
