// Stand-in for the ByteDance Pangle (CSJ) ad SDK's app-download listener type. The stand-in downloads nothing, so no
// download callback is ever made; the app only passes its listener in.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
