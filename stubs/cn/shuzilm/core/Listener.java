// Stand-in for the Shuzilm device-ID SDK's cn.shuzilm.core.Listener (not served by any registry): receives the
// queried device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
