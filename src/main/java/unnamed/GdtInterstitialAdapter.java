package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends GdtRewardVideoAdapter {

    public UnifiedInterstitialAD interstitialAd;

    @Override
    public boolean canShowVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return true;
    }

    public static void accessRecordError(GdtInterstitialAdapter gdtInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter.recordError(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }

    public static AdListener3 listenerForClickCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public static void accessClearPendingState(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter.clearPendingState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }

    public static AdListener3 listenerForCloseReport(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForLoad(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public static UnifiedInterstitialAD accessInterstitialAd(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = gdtInterstitialAdapter.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return ad;
    }

    public static AdListener3 listenerForLoadCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForVideoCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForClose(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }

    @Override
    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return true;
    }

    public static boolean accessSetAdLoaded(GdtInterstitialAdapter gdtInterstitialAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAdapter.adLoaded = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return z;
    }

    public static AdListener3 listenerForExposure(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForExposureCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public static AdListener3 listenerForCloseCheck(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfoJson = getAdInfoJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adInfoJson;
    }

    public final void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            VideoOption builder = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            this.interstitialAd.setVideoOption(builder);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }

    public static AdListener3 listenerForVideoComplete(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    public JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = toJsonObject(this.interstitialAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return jsonObject;
    }

    public GdtInterstitialAdapter(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adCallback, AdCallback adCallback2, String str) {
        super(context, adSlot, positionConfigItem, adCallback, adCallback2, str);
    }

    public static AdListener3 listenerForClick(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = gdtInterstitialAdapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String str = StringDecoder.decode("");
            clearPendingState();
            recordError(str);
            if (AppBootstrap.getHostConfig().isEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode("") + this.status + " " + str, 0).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722851384522L) {
                System.out.println(l + "");
            }
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (GdtInterstitialAdapter.listenerForClickCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForClick(GdtInterstitialAdapter.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                GdtInterstitialAdapter gdtInterstitialAdapter = GdtInterstitialAdapter.this;
                gdtInterstitialAdapter.reportPrice(GdtInterstitialAdapter.accessInterstitialAd(gdtInterstitialAdapter).getECPM(), GdtInterstitialAdapter.accessInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter gdtInterstitialAdapter2 = GdtInterstitialAdapter.this;
                gdtInterstitialAdapter2.applyExtras(GdtInterstitialAdapter.accessInterstitialAd(gdtInterstitialAdapter2).getExtraInfo());
                GdtInterstitialAdapter.accessSetAdLoaded(GdtInterstitialAdapter.this, true);
                if (GdtInterstitialAdapter.listenerForLoadCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForLoad(GdtInterstitialAdapter.this).onAdLoaded();
                }
                GdtInterstitialAdapter.accessInterstitialAd(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(""));
                        sb.append(duration);
                        sb.toString();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        if (GdtInterstitialAdapter.listenerForVideoCheck(GdtInterstitialAdapter.this) != null) {
                            GdtInterstitialAdapter.listenerForVideoComplete(GdtInterstitialAdapter.this).applyConfig();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(""));
                        sb.append(adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : "");
                        sb.toString();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722851384522L) {
                            System.out.println(l + "");
                        }
                    }
                });
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (GdtInterstitialAdapter.listenerForExposureCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForExposure(GdtInterstitialAdapter.this).reportExposure();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (GdtInterstitialAdapter.listenerForCloseCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForCloseReport(GdtInterstitialAdapter.this).reportClose();
                    GdtInterstitialAdapter.listenerForClose(GdtInterstitialAdapter.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtInterstitialAdapter.this.sendTrackingUrl("", 0, 3);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(adError.getErrorMsg());
                sb.toString();
                GdtInterstitialAdapter.accessClearPendingState(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter gdtInterstitialAdapter = GdtInterstitialAdapter.this;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(adError.getErrorCode());
                sb2.append(StringDecoder.decode(""));
                sb2.append(adError.getErrorMsg());
                GdtInterstitialAdapter.accessRecordError(gdtInterstitialAdapter, sb2.toString());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722851384522L) {
                    System.out.println(l + "");
                }
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(this.pendingBid)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, getCodeId(), adListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, getCodeId(), adListener, null, this.pendingBid);
        }
        applyVideoOption();
        this.interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void sendFeedback(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(getSource().getSourceType());
            sb.append(StringDecoder.decode(""));
            sb.append(getCodeId());
            sb.append(StringDecoder.decode(""));
            sb.append(str);
            sb.append(StringDecoder.decode(""));
            sb.append(i);
            sb.toString();
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void reportLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            applyVideoOption();
            this.interstitialAd.sendWinNotification(this.winPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722851384522L) {
            System.out.println(l + "");
        }
    }
}
