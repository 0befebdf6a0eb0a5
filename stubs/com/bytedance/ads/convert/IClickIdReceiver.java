// Stand-in for the Ocean Engine conversion SDK's com.bytedance.ads.convert.IClickIdReceiver (not served by any
// registry): receives the ad click id that brought the install, and where it came from.
package com.bytedance.ads.convert;

public interface IClickIdReceiver {
    enum ClickIdFrom {
        /** Read from the install referrer. */
        REFERRER,
        /** Read from the clipboard. */
        CLIPBOARD,
        /** Read from the deep link that opened the app. */
        DEEPLINK
    }
}
