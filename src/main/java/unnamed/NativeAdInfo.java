package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

/** A Baidu native ad without video material: the Baidu native wrapper on the application's context. */
public class NativeAdInfo extends BaiduNativeAdapter {
    public NativeAdInfo(NativeResponse response, AdListener3 listener) {
        super(AppBootstrap.getApplication(), response, listener);
    }
}
