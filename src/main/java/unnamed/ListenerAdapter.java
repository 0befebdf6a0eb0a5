package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** The app's holder of a CSJ feed ad: its texts and pictures, and its views registered with the SDK. */
public class ListenerAdapter extends PendingCall<TTFeedAd> {
    /** The loader that loaded the ad. */
    public final AdLoader loader;

    public ListenerAdapter(TTFeedAd ad, AdListener3 listener, AdLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }

    @Override
    public String getIconUrl() {
        TTImage icon = ad.getIcon();
        return icon == null ? null : icon.getImageUrl();
    }

    @Override
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        for (TTImage image : ad.getImageList()) {
            urls.add(image.getImageUrl());
        }
        return urls;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDesc() {
        return ad.getDescription();
    }

    @Override
    public void registerInteraction(@NonNull ViewGroup rootView, @NonNull List<View> clickViews) {
        ad.registerViewForInteraction(rootView, clickViews, clickViews, new TTFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTFeedAd clicked) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTFeedAd shown) {
                notifyAdShow();
            }
        });
    }
}
