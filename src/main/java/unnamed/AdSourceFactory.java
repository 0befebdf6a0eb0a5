package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the loader of a unit of the GDT, CSJ, Kuaishou or Baidu network: the unit's network is its source's platform
 * name, its format is the network's ad-type code read through {@link AdSourceRegistry}'s tables, and each network
 * has one loader per format. Null when the network or the format has none (the chain then falls back).
 */
public final class AdSourceFactory {
    /** The networks by platform name (hidden strings, like all platform names), each with its loader per format. */
    private static final Map<String, Map<AdSourceType, AdLoaderGenerator>> NETWORKS = new LinkedHashMap<>();

    static {
        Map<AdSourceType, AdLoaderGenerator> gdt = network(StringDecoder.decode(""));
        gdt.put(AdSourceType.SPLASH, GdtSplashAd::new);
        gdt.put(AdSourceType.REWARD_VIDEO, RewardVideoAdapter::new);
        gdt.put(AdSourceType.BANNER, UnifiedBannerAd::new);
        gdt.put(AdSourceType.INTERACTION, InterstitialAdAdapter::new);
        gdt.put(AdSourceType.FULL_VIDEO, GdtInterstitialAdapter::new);
        gdt.put(AdSourceType.FEED, NativeExpressAdWrapper::new);
        Map<AdSourceType, AdLoaderGenerator> csj = network(StringDecoder.decode(""));
        csj.put(AdSourceType.SPLASH, CsjSplashAdController::new);
        csj.put(AdSourceType.BANNER, ExpressBannerAd::new);
        csj.put(AdSourceType.FEED, FeedAdLoader::new);
        csj.put(AdSourceType.INTERACTION, TtFullScreenVideoAdapter::new);
        csj.put(AdSourceType.FULL_VIDEO, FullScreenVideoAdapter::new);
        Map<AdSourceType, AdLoaderGenerator> kuaishou = network(StringDecoder.decode(""));
        kuaishou.put(AdSourceType.SPLASH, SplashScreenAdPresenter::new);
        kuaishou.put(AdSourceType.FEED, KsNativeAdLoader::new);
        kuaishou.put(AdSourceType.REWARD_VIDEO, KsFullScreenVideoAdWrapper::new);
        kuaishou.put(AdSourceType.FULL_VIDEO, KsFullScreenVideoAdProvider::new);
        Map<AdSourceType, AdLoaderGenerator> baidu = network(StringDecoder.decode(""));
        baidu.put(AdSourceType.SPLASH, BaiduSplashAd::new);
        baidu.put(AdSourceType.FEED, BaiduFeedAd3::new);
        baidu.put(AdSourceType.INTERACTION, BaiduInterstitialAdapter::new);
        baidu.put(AdSourceType.REWARD_VIDEO, RewardVideoAdWrapper::new);
        baidu.put(AdSourceType.FULL_VIDEO, FullVideoAdAdapter::new);
    }

    private AdSourceFactory() {
    }

    private static Map<AdSourceType, AdLoaderGenerator> network(String platform) {
        Map<AdSourceType, AdLoaderGenerator> loaders = new EnumMap<>(AdSourceType.class);
        NETWORKS.putIfAbsent(platform, loaders);
        return loaders;
    }

    public static AdLoader createLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item,
                                        AdListener3 listener, AdCallback callback, String positionId) {
        if (source == null || item == null) {
            return null;
        }
        Map<AdSourceType, AdLoaderGenerator> loaders = NETWORKS.get(source.getSourceType());
        Map<Integer, AdSourceType> formats = AdSourceRegistry.sourceTypeMap.get(source.getSourceType());
        AdSourceType format = formats == null ? null : formats.get(item.getAdType());
        AdLoaderGenerator generator = loaders == null || format == null ? null : loaders.get(format);
        return generator == null ? null : generator.createLoader(context, source, item, listener, callback, positionId);
    }
}
