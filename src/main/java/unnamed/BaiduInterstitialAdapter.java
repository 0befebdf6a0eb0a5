package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class BaiduInterstitialAdapter extends BidAdLoader {

    public ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdapter(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdCallback callback, String sourceId) {
        super(context, adSlot, positionConfigItem, listener, callback, sourceId);
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAd = new ExpressInterstitialAd(context, getCodeId());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                notifyError(-100, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                if (isStatusOk()) {
                    double price = parsePrice(interstitialAd.getECPMLevel());
                    setEcpm(price);
                }
                if (listener != null) {
                    String str = getTag();
                    StringDecoder.decode("");
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(int i2, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = getTag();
                StringDecoder.decode("");
                listener.onAdFailed(str);
                markFinished();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String str = getTag();
                StringDecoder.decode("");
                listener.onAdFailed(message);
                markFinished();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722851382524L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        interstitialAd.setRequestParameters(buildRequestParams().build());
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    // Reads a nested field of the SDK ad object via reflection
    @Override
    public Object getBidTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceTypeINTERACTION = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return adSourceTypeINTERACTION;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return expressInterstitialAd;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = super.canLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getCloseListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getExposedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getExposeListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getClickGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getCloseGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getExposeGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void finishNoAd(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.markFinished();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getClickSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void finishFailed(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.markFinished();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getVideoFailSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getCacheSuccessSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void reportNoAd(BaiduInterstitialAdapter baiduInterstitialAdapter, int i, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener3 getLoadGuard(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getLoadedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getCacheFailSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getNoAdSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getLpClosedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void reportEcpm(BaiduInterstitialAdapter baiduInterstitialAdapter, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getCloseSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getLoadListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void reportFailed(BaiduInterstitialAdapter baiduInterstitialAdapter, int i, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduInterstitialAdapter.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
    }

    public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = baiduInterstitialAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return expressInterstitialAd;
    }

    public static String getFailedSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener3 getClickListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 result = baiduInterstitialAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getVideoSuccessSlotId(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = baiduInterstitialAdapter.getTag();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722851382524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
