package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

@Deprecated
public class FullScreenVideoAdAdapter extends AbstractBiddingAd {
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdAdapter(Context context,
                                    AdSlot3 slot,
                                    PositionConfigBean.PositionConfigItem config,
                                    AdListener3 loadListener,
                                    AdCallback localContainer,
                                    String sdkVersion) {
        super(context, slot, config, loadListener, localContainer, sdkVersion);
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        this.createAdNative2().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long time = System.currentTimeMillis();
                time = System.currentTimeMillis() - time;
                if (time > currentTimeMillis) {
                    System.out.println(time+"");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long time = System.currentTimeMillis();
                FullScreenVideoAdAdapter.getSourceCacheLabel(FullScreenVideoAdAdapter.this);
                String s1 = toString() + StringDecoder.decode("");
                time = System.currentTimeMillis() - time;
                if (time > currentTimeMillis) {
                    System.out.println(time+"");
                }
            }

            @Override
            public void onError(int code, String message) {
                long time = System.currentTimeMillis();
                FullScreenVideoAdAdapter.getAdSourceCode(FullScreenVideoAdAdapter.this);
                String s2 = toString() + StringDecoder.decode("") + FullScreenVideoAdAdapter.getPlacementLabel(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdAdapter.getAdTitle(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                FullScreenVideoAdAdapter.resetState(FullScreenVideoAdAdapter.this);
                FullScreenVideoAdAdapter.reportError(FullScreenVideoAdAdapter.this, code + StringDecoder.decode("") + message);
                time = System.currentTimeMillis() - time;
                if (time > currentTimeMillis) {
                    System.out.println(time+"");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long time = System.currentTimeMillis();
                FullScreenVideoAdAdapter.getAdSourceName(FullScreenVideoAdAdapter.this);
                String s1 = toString() + StringDecoder.decode("") + FullScreenVideoAdAdapter.getSlotId(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdAdapter.getAdName(FullScreenVideoAdAdapter.this);
                FullScreenVideoAdAdapter.setFullScreenVideoAd(FullScreenVideoAdAdapter.this, ttFullScreenVideoAd);
                FullScreenVideoAdAdapter.this.applyExtraMap(FullScreenVideoAdAdapter.getFullScreenAd(FullScreenVideoAdAdapter.this).getMediaExtraInfo());
                FullScreenVideoAdAdapter.getFullScreenAd(FullScreenVideoAdAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdAdapter.this));
                FullScreenVideoAdAdapter.setInteractionListener(FullScreenVideoAdAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getSourceName(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (FullScreenVideoAdAdapter.getCloseListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getCloseEventListener(FullScreenVideoAdAdapter.this).onCloseEvent();
                            FullScreenVideoAdAdapter.getAdCloseListener(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > currentTimeMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getAdSource(FullScreenVideoAdAdapter.this);
                        String s1 = StringDecoder.decode("") + FullScreenVideoAdAdapter.getPlacementId(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdAdapter.getAdTitleLabel(FullScreenVideoAdAdapter.this);
                        if (FullScreenVideoAdAdapter.getAdLoadedListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getShowListener(FullScreenVideoAdAdapter.this).onShow();
                        }

                        AdEventReporter.getInstance(FullScreenVideoAdAdapter.getApplication(FullScreenVideoAdAdapter.this)).reportShow(FullScreenVideoAdAdapter.getBiddingResult(FullScreenVideoAdAdapter.this) != null ? FullScreenVideoAdAdapter.getBiddingInfo(FullScreenVideoAdAdapter.this).getBiddingValue() : "");
                        time = System.currentTimeMillis() - time;
                        if (time > currentTimeMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getSourceTag(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (FullScreenVideoAdAdapter.getClickListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getClickDelegate(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > currentTimeMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getAdSourceLabel(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (FullScreenVideoAdAdapter.getSkipCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > currentTimeMillis) {
                            System.out.println(time+"");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long time = System.currentTimeMillis();
                        FullScreenVideoAdAdapter.getSourceKey(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (FullScreenVideoAdAdapter.getCompleteListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getVideoCompleteListener(FullScreenVideoAdAdapter.this).onVideoComplete();
                        }

                        AdEventReporter.getInstance(FullScreenVideoAdAdapter.getAppContext(FullScreenVideoAdAdapter.this)).reportComplete();
                        time = System.currentTimeMillis() - time;
                        if (time > currentTimeMillis) {
                            System.out.println(time+"");
                        }
                    }
                });
                FullScreenVideoAdAdapter.getFullScreenAd(FullScreenVideoAdAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdAdapter.getInteractionListener(FullScreenVideoAdAdapter.this));
                if (FullScreenVideoAdAdapter.getLoadListener(FullScreenVideoAdAdapter.this) != null) {
                    FullScreenVideoAdAdapter.getLoadedListener(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                time = System.currentTimeMillis() - time;
                if (time > currentTimeMillis) {
                    System.out.println(time+"");
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
    }

    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return true;
    }

    @Override
    public void showAd(Activity act) {
        long time = System.currentTimeMillis();
        TTFullScreenVideoAd ad = this.fullScreenAd;
        if (ad != null && act != null) {
            ad.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(act);
        }
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
    }

    public JSONObject getBiddingJson() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject object = parseResponse(this.fullScreenAd);
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return object;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject object = this.getBiddingJson();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return object;
    }

    @Override
    public String getRequestId() {
        long time = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return biddingToken;
    }

    private static long currentTimeMillis = 1722851384730L;
    public static String getPlacementId(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getCodeId();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getClickListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getAdName(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getCloseListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getCompleteListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getClickDelegate(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getShowListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener b = a.interactionListener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getAdSource(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        TTFullScreenVideoAd b = a.fullScreenAd;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getAdTitle(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getLoadedListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getSlotId(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getCodeId();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static Application getApplication(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        Application b = AppBootstrap.getApplication();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static Application getAppContext(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        Application b = AppBootstrap.getApplication();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getAdCloseListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getSourceName(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdAdapter a, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener b) {
        long time = System.currentTimeMillis();
        a.interactionListener = b;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getAdSourceLabel(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getSkipListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdCallback getBiddingInfo(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdCallback b = a.adCallback;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getSkipCheckListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getAdLoadedListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static void resetState(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        a.markFinished();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
    }

    public static AdCallback getBiddingResult(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdCallback b = a.adCallback;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getAdSourceName(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getSourceTag(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getCloseEventListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getPlacementLabel(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getCodeId();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getSourceCacheLabel(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getVideoCompleteListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static AdListener3 getLoadListener(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        AdListener3 b = a.listener;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAdapter a, TTFullScreenVideoAd b) {
        long time = System.currentTimeMillis();
        a.fullScreenAd = b;
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getAdTitleLabel(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static String getAdSourceCode(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }

    public static void reportError(FullScreenVideoAdAdapter a, String b) {
        long time = System.currentTimeMillis();
        a.listener.onAdFailed(b);
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
    }

    public static String getSourceKey(FullScreenVideoAdAdapter a) {
        long time = System.currentTimeMillis();
        String b = a.getSourceName();
        time = System.currentTimeMillis() - time;
        if (time > currentTimeMillis) {
            System.out.println(time+"");
        }
        return b;
    }
}
