// Stand-in for the ByteDance Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTImage (a picture of an ad: its URL).
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
