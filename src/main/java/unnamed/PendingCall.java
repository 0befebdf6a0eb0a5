package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A native (feed) ad of a network, for the app's own layouts: its texts and pictures, its video view, and the views
 * that take its clicks. The subclass reads them from the network's ad object ({@link #ad}) and calls
 * {@link #notifyAdShow()}, {@link #notifyAdClick()} or {@link #notifyAdShowFailed(AdError2)} when the network reports
 * the exposure, a click or a failed exposure; the ad's listener hears them, and the show steps added with
 * {@link #addAction(AdAction)} run once at the exposure. A detail the network doesn't give is null (0, false).
 */
public abstract class PendingCall<T> {
    /** The network's ad object. */
    public final T ad;
    /** The same ad object, under the name some subclasses use. */
    public final T adObject;
    public final AdListener3 listener;
    public List<String> imageUrls;
    private final List<AdAction> actions = new ArrayList<>();
    private boolean exposed;

    public PendingCall(T ad, AdListener3 listener) {
        this.ad = ad;
        this.adObject = ad;
        this.listener = listener;
    }

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public String getTitle() {
        return null;
    }

    public String getAppName() {
        return getTitle();
    }

    public String getBrandName() {
        return getAppName();
    }

    public String getDesc() {
        return null;
    }

    public String getAdDescription() {
        return getDesc();
    }

    public String getButtonText() {
        return null;
    }

    public String getActionDescription() {
        return getButtonText();
    }

    public String getLogoUrl() {
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public int getAdLogoResId() {
        return 0;
    }

    public int getAdTagIcon() {
        return getAdLogoResId();
    }

    public View createVideoView() {
        return null;
    }

    public View getVideoView() {
        return createVideoView();
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isDownloadAd() {
        return false;
    }

    /** Loads the pictures ahead of the show, for networks that need it. */
    public void preloadAssets() {
    }

    /** Tells the network the ad was seen, for networks that are told so by the app. */
    public void reportExposure() {
    }

    /** Makes {@code trackView} (in {@code rootView}) the ad's click view. */
    public void bindView(@NonNull ViewGroup rootView, @NonNull View trackView) {
        prepareView(rootView, trackView);
    }

    public void prepareView(@NonNull ViewGroup rootView, @NonNull View trackView) {
        registerClickViews(rootView, Collections.singletonList(trackView));
    }

    public void registerClickViews(@NonNull ViewGroup rootView, @NonNull List<View> clickViews) {
        registerInteraction(rootView, clickViews);
    }

    /** Hands the click views to the network; the subclass does it with its SDK. */
    public void registerInteraction(@NonNull ViewGroup rootView, @NonNull List<View> clickViews) {
    }

    /** Adds a step that runs when the ad is exposed (at once if it already was). */
    public void addAction(AdAction action) {
        if (action == null) {
            return;
        }
        if (exposed) {
            action.execute();
        } else {
            actions.add(action);
        }
    }

    public void notifyAdShow() {
        if (exposed) {
            return;
        }
        exposed = true;
        if (listener != null) {
            listener.onAdShowed();
        }
        List<AdAction> pending = new ArrayList<>(actions);
        actions.clear();
        for (AdAction action : pending) {
            action.execute();
        }
    }

    public void handleAdShow() {
        notifyAdShow();
    }

    public void notifyAdClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void handleAdClick() {
        notifyAdClick();
    }

    public void notifyAdShowFailed(AdError2 error) {
        if (listener instanceof AdCallback3) {
            ((AdCallback3) listener).onError(error);
        } else if (listener != null) {
            listener.onAdShowFailed();
        }
    }
}
