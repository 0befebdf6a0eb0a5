package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class BaiduSplashAd extends BidAdLoader {
    public SplashAd splashAd;

    public BaiduSplashAd(Context context, AdSlot3 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener2, AdCallback adLoadParams, String str) {
        super(context, adRequest, positionConfigItem, adListener2, adLoadParams, str);
    }

    public static String getClickTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener3 getClickListener(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener3 getLoadListener(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener3 getClickListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener3 getCloseListener(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener3 getCacheListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener3 getPresentListener(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static SplashAd getSplashAd(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashAd.splashAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return splashAd;
    }

    public static String getFailTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener3 getDismissListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener3 getSkipListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static void failAndRetry(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAd.markFinished();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void setErrorMessage(BaiduSplashAd baiduSplashAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAd.listener.onAdFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String getDismissTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static void reportEcpm(BaiduSplashAd baiduSplashAd, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAd.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String getSkipTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getPresentTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener3 getPresentListenerOrNull(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static String getExposeTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getLpCloseTag(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashAd.getTag();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener3 getSkipListener(BaiduSplashAd baiduSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener2 = baiduSplashAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canLoad = super.canLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return canLoad;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382523L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = this.splashAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382523L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return splashAd;
    }

    @Override
    public Object getBidTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382523L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return obj;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382524L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCallback != null && adCallback.getContainer() != null) {
            this.splashAd.show(adCallback.getContainer());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851382524L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        onShowFailed(getAdHandler(), StringDecoder.decode(""));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851382524L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder addExtra = buildRequestParams().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        SplashAd splashAd = new SplashAd(this.context.getApplicationContext(), getCodeId(), addExtra.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str = BaiduSplashAd.getTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.this.isStatusOk()) {
                    BaiduSplashAd baiduSplashAd = BaiduSplashAd.this;
                    BaiduSplashAd.reportEcpm(BaiduSplashAd.this, Double.valueOf(baiduSplashAd.parsePrice(BaiduSplashAd.getSplashAd(baiduSplashAd).getECPMLevel())));
                }
                if (BaiduSplashAd.getCacheListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getLoadListener(BaiduSplashAd.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str2 = BaiduSplashAd.getFailTag(BaiduSplashAd.this) + StringDecoder.decode("") + str;
                BaiduSplashAd.setErrorMessage(BaiduSplashAd.this, str);
                BaiduSplashAd.failAndRetry(BaiduSplashAd.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdDismissed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str = BaiduSplashAd.getDismissTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.getDismissListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getCloseListener(BaiduSplashAd.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdPresent() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str = BaiduSplashAd.getPresentTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.getPresentListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getPresentListener(BaiduSplashAd.this).onAdPresent();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str = BaiduSplashAd.getClickTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.getClickListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getClickListener(BaiduSplashAd.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String lpCloseTag = BaiduSplashAd.getLpCloseTag(BaiduSplashAd.this);
                StringBuilder append = new StringBuilder().append(lpCloseTag).append(StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdSkip() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str = BaiduSplashAd.getSkipTag(BaiduSplashAd.this) + StringDecoder.decode("");
                if (BaiduSplashAd.getSkipListenerOrNull(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getSkipListener(BaiduSplashAd.this).onSkippedVideo();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdExposed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str = BaiduSplashAd.getExposeTag(BaiduSplashAd.this) + StringDecoder.decode("");
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851382523L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }
        });
        this.splashAd = splashAd;
        splashAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851382523L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }
}
