/*
 * Wraps one native ad response from the ad SDK so the shared PendingCall code can read its title,
 * description, icon, images, brand, button text and logo, and can get a video view for it. The
 * wrapped response is read through adObject. The image list and the video view are built lazily
 * and then cached on the adapter. Showing an ad ends in registerClickViews, which hands the
 * container and the clickable views to the SDK and turns its exposure, exposure-failure and click
 * callbacks into notifyAdShow, notifyAdShowFailed and notifyAdClick.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdapter extends PendingCall<NativeResponse> {

    /**
     * Needed by createVideoView; while it is null no video view can be built.
     */
    public Context context;
    /**
     * Created by createVideoView on its first successful call and reused after that, so every
     * later caller gets the same instance.
     */
    public XNativeView videoView;

    public BaiduNativeAdapter(Context context, NativeResponse instance, AdListener3 pendingAdListener) {
        super(instance, pendingAdListener);
        this.setContext(context);
    }

    @Override
    public void prepareView(@NonNull ViewGroup parentView, @NonNull final View patchView) {
        // Registers the view directly unless the superclass declares the looked-up method
        boolean methodDeclared = false;
        try {
            PendingCall.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            methodDeclared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!methodDeclared) {
            StringDecoder.decode("");
            // The patch view becomes the only clickable view, and parentView serves as the
            // impression container.
            ArrayList<View> clickViewList = new ArrayList<>();
            clickViewList.add(patchView);
            registerClickViews(parentView, clickViewList);
        }
    }

    @Override
    public String getIconUrl() {
        return this.adObject.getIconUrl();
    }

    @Override
    public int getAdLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public String getTitle() {
        return this.adObject.getTitle();
    }

    @Override
    public String getDesc() {
        return this.adObject.getDesc();
    }

    @Override
    public String getButtonText() {
        // The label follows the ad's action type: download ads get the download string, all others
        // the detail string.
        return AppBootstrap.getApplication().getResources()
                .getString(isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and then returned as is. A single image URL wins over the multi-picture list,
        // and if neither is present the result is an empty list. For example, an empty image URL
        // with three multi-picture URLs yields those three.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(this.adObject.getImageUrl())) {
                imageUrls.add(this.adObject.getImageUrl());
            } else {
                if (this.adObject.getMultiPicUrls() != null
                        && this.adObject.getMultiPicUrls().size() > 0) {
                    imageUrls.addAll(this.adObject.getMultiPicUrls());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public String getLogoUrl() {
        String logoUrl = StringDecoder.decode("") + this.adObject.getBaiduLogoUrl();
        return this.adObject.getBaiduLogoUrl();
    }

    @Override
    public void preloadAssets() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View createVideoView() {
        // Only ads with a non-empty video URL and a positive duration get a video; any other ad
        // gets null.
        if (!TextUtils.isEmpty(this.adObject.getVideoUrl()) && this.adObject.getDuration() > 0) {
            if (this.context == null) {
                StringDecoder.decode("");
                return null;
            }
            if (this.videoView == null) {
                // The player shows a 1 dp gray progress bar on a black background, is bound to the
                // wrapped response and is rendered once.
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                videoView.setNativeItem(this.adObject);
                videoView.render();
            }
            return videoView;
        }
        StringDecoder.decode("");
        return null;
    }

    @Override
    public boolean isDownloadAd() {
        // Action type 2 marks a download ad, and getButtonText relies on this to pick its label.
        return this.adObject.getAdActionType() == 2;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup adView,
            @NonNull final List<View> clickableViews) {

        // Nothing is registered for a missing ad or an empty click list.
        if (this.adObject == null || clickableViews == null
                || clickableViews.size() <= 0) {
            return;
        }
        // Without a container, the first clickable view is used if it is itself a group, otherwise
        // its parent; if it has no parent the container stays null.
        if (adView == null) {
            final View view = clickableViews.get(0);
            if (view instanceof ViewGroup) {
                adView = (ViewGroup) view;
            } else if (view.getParent() != null) {
                adView = (ViewGroup) view.getParent();
            } else {
                adView = null;
            }
        }
        // Final copy of the possibly reassigned container, so the callback below can pass it to
        // recordImpression.
        final View impressionView = adView;
        // The same list is given as both the clickable views and the creative views.
        adObject.registerViewForInteraction(adView, clickableViews, clickableViews,
                new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        StringDecoder.decode("");
                        // The impression is recorded against the container before listeners are
                        // told the ad was shown.
                        adObject.recordImpression(impressionView);
                        notifyAdShow();
                    }

                    @Override
                    public void onADExposureFailed(int reason) {
                        String message;
                        // Reasons 1, 3, 4 and 5 each get their own message, and any other code
                        // gets the default one; the code itself is kept in the AdError2.
                        switch (reason) {
                            case 3:
                                message = StringDecoder.decode("");
                                break;
                            case 4:
                                message = StringDecoder.decode("");
                                break;
                            case 5:
                                message = StringDecoder.decode("");
                                break;
                            case 1:
                                message = StringDecoder.decode("");
                                break;
                            default:
                                message = StringDecoder.decode("");
                                break;
                        }
                        notifyAdShowFailed(new AdError2(reason, message));
                    }

                    @Override
                    public void onADStatusChanged() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdClick() {
                        StringDecoder.decode("");
                        notifyAdClick();
                    }

                    @Override
                    public void onAdUnionClick() {
                        StringDecoder.decode("");
                    }
                });
    }

    @Override
    public String getBrandName() {
        return this.adObject.getBrandName();
    }

}
