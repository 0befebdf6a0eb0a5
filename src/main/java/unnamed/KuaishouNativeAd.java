/*
 * Adapts an SDK KsNativeAd to the PendingCall base class. It exposes the ad's text, icon, images,
 * video view and source, and attaches click and show callbacks that forward to the base
 * handleAdClick and handleAdShow. Each method also measures its own running time and prints it
 * only when it passes a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.cyridor.yun.major.adunit.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends PendingCall<KsNativeAd> {

    /**
     * Passes the SDK ad and listener to the base class. Later methods read the ad back through the
     * inherited ad field.
     */
    public KuaishouNativeAd(KsNativeAd ksNativeAds, AdListener3 adListener) {
        super(ksNativeAds, adListener);
    }

    @Override
    public void bindView(@NonNull final ViewGroup rootView, @NonNull final View trackView) {
        final long startTime = System.currentTimeMillis();
        boolean isHaveBindView = false;
        //检查基类是否声明了 (ViewGroup, List) 参数的方法
        try{
            // Looks up a method declared directly on PendingCall with (ViewGroup, List)
            // parameters. If it exists, this method registers nothing.
            PendingCall.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            isHaveBindView = true;
        }catch (NoSuchMethodException e){
            e.printStackTrace();
        }

        // Reached only when that lookup threw NoSuchMethodException. The single track view is then
        // wrapped in a one-element list and registered.
        if(!isHaveBindView){
            StringDecoder.decode("");
            List<View> trackViews = new ArrayList<>();
            trackViews.add(trackView);
            registerInteraction(rootView, trackViews);
        }

        final long costTime = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed to standard output only above this fixed threshold;
        // otherwise the check has no effect.
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public String getIconUrl() {
        final long startTime = System.currentTimeMillis();
        final String result = ad.getAppIconUrl();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public int getAdTagIcon() {
        final long startTime = System.currentTimeMillis();
        // A constant drawable id from this module's resources, not a value taken from the ad.
        final int result = R.drawable.xysdk_kuaishow_ks_ad_tag;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public String getAppName() {
        final long startTime = System.currentTimeMillis();
        final String result = ad.getAppName();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public String getAdDescription() {
        final long startTime = System.currentTimeMillis();
        final String result = ad.getAdDescription();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public String getActionDescription() {
        final long startTime = System.currentTimeMillis();
        String actionDescription = ad.getActionDescription();
        // TextUtils.isEmpty covers both null and "", so either case falls back to a fixed label.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode("");
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return actionDescription;
    }

    @Override
    public List<String> getImageUrls() {
        final long startTime = System.currentTimeMillis();
        // The list is built once and cached in the inherited imageUrls field. If the SDK returns a
        // null image list, an empty list is cached and the SDK is not asked again on later calls.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> imageList = ((KsNativeAd) ad).getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return imageUrls;
    }

    @Override
    public void reportExposure() {
        // Does no work apart from its own timing.
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public View getVideoView() {
        final long startTime = System.currentTimeMillis();
        // Sound is turned off in the play config, and the view is created with the application
        // from AppBootstrap, not with the caller's context.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        final View result = ad.getVideoView(AppBootstrap.getApplication(), videoPlayConfig);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public boolean isVideoAd() {
        final long startTime = System.currentTimeMillis();
        // Only material type 1 counts as video; every other value returns false.
        final boolean result = ad.getMaterialType() == 1;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public void registerInteraction(
            @NonNull ViewGroup rootView, @NonNull List<View> trackViews) {
        final long startTime = System.currentTimeMillis();
        // With no ad, a null list or an empty list, nothing is registered and the method returns
        // without notice.
        if (ad != null && trackViews != null && trackViews.size() > 0) {
            // A missing root is taken from the first track view: that view itself if it is a
            // ViewGroup, else its parent. If it has no parent, null is passed on to the SDK.
            if (rootView == null) {
                View trackView = trackViews.get(0);
                if (trackView instanceof ViewGroup) {
                    rootView = (ViewGroup) trackView;
                } else {
                    if (trackView.getParent() != null) {
                        rootView = (ViewGroup) trackView.getParent();
                    }
                }
            }

            ((KsNativeAd)ad).registerViewForInteraction(rootView, trackViews, new KsNativeAd.AdInteractionListener() {
                //广告被点击
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    final long startTime = System.currentTimeMillis();
                    // Clicks and shows reach the base class only through this listener, so they
                    // are reported only after registration.
                    handleAdClick();
                    final long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722851380920L) {
                        System.out.println(costTime + "");
                    }
                }

                //广告显示
                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    final long startTime = System.currentTimeMillis();
                    handleAdShow();
                    final long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722851380920L) {
                        System.out.println(costTime + "");
                    }
                }

                //下载提示框显示
                @Override
                public void onDownloadTipsDialogShow() {
                    // The download tips dialog show and dismiss events trigger no action here.
                    final long startTime = System.currentTimeMillis();
                    final long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722851380920L) {
                        System.out.println(costTime + "");
                    }
                }

                //下载提示框取消
                @Override
                public void onDownloadTipsDialogDismiss() {
                    final long startTime = System.currentTimeMillis();
                    final long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722851380920L) {
                        System.out.println(costTime + "");
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    final long startTime = System.currentTimeMillis();
                    final long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722851380920L) {
                        System.out.println(costTime + "");
                    }
                    // Returns false and never calls the given click listener.
                    return false;
                }
            });
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public String getAdSource() {
        final long startTime = System.currentTimeMillis();
        final String result = ad.getAdSource();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722851380921L) {
            System.out.println(costTime + "");
        }
        return result;
    }
}
