/*
 * Keeps one shared registry of ad sources, one per platform name, built from an AdConfig2 when the
 * singleton is first created. The constructor calls registerDefaults, which rebuilds sourceMap
 * through registerSource and registerClass and then may call initSources. registerSource and
 * loadConfigs add a platform's upper-cased name to registeredKeys only after its source is created
 * and passes checkVersion. loadConfigs later adds sources from AdSourceConfigHolder, skipping any
 * whose key is already in registeredKeys.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {
    /**
     * Platform names that initSources walks; only these sources are initialised, whatever else
     * sourceMap holds.
     */
    public final String[] sourceTypes = {StringDecoder.decode("")};
    public static AdSourceManager instance;
    /**
     * Keyed by the platform name exactly as passed, or by getSourceType() for sources created from
     * a class.
     */
    public Map<String, AdSlot3> sourceMap;
    /**
     * Holds upper-cased platform names, so lookups must use upper case to match.
     */
    public Set<String> registeredKeys;
    /**
     * Maps a platform name to a class with a public no-argument constructor; loadConfigs checks it
     * to choose between instantiateSource and registerSource.
     */
    public static final Map<String, Class<? extends AdSlot3>> sourceClasses = new HashMap<>();
    public AdConfig2 config;
    /**
     * Set once initSources has finished its loop, which makes later calls return at once.
     */
    public boolean initialized = false;

    public AdSourceManager(AdConfig2 adConfig) {
        config = adConfig;
        registeredKeys = new HashSet<>();
        registerDefaults();
    }

    /**
     * Double-checked creation: the adConfig argument is only used by the call that builds the
     * instance, and later calls return that instance whatever they pass.
     */
    public static AdSourceManager getInstance(AdConfig2 adConfig) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(adConfig);
                }
            }
        }
        return instance;
    }

    /**
     * Throws until getInstance has created the instance, so it needs that call to come first.
     */
    public static AdSourceManager getExistingInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    public final boolean canInit() {
        // Without a host configuration, initSources would pass null to each source's init, so
        // initialisation is skipped.
        if (AppBootstrap.getHostConfig() == null) {
            return false;
        }
        if (AdConfigManager.getInstance().isAdEnabled()) {
            return false;
        }
        return true;
    }

    public void initSources() {
        if (initialized) return;

        // A name with no source in sourceMap, or with a source that is already ready, is skipped.
        for (String sourceType : sourceTypes) {
            AdSlot3 source = getSource(sourceType);
            if (source == null || source.isReady()) {
                continue;
            }
            // Locks on the name string and checks isReady again, so two threads reaching the same
            // source do not both run its init.
            synchronized (sourceType) {
                if (!source.isReady()) {
                    // Sources with asynchronous callbacks initialise themselves
                    if (!source.isSupportAsynCallback()) {
                        source.init(AppBootstrap.getApplication(), AppBootstrap.getHostConfig());
                    }
                }
            }
        }

        initialized = true;
    }

    public final boolean registerSource(String platform, String... ids) {
        // Empty ids mean the platform is left out of sourceMap and false is returned; no ids at
        // all counts as not empty.
        if (anyEmpty(ids)) return false;
        boolean success = addSource(platform);
        // checkVersion runs only for a real source; in debug builds it can throw and stop
        // registration.
        if (success && checkVersion(platform)) {
            registeredKeys.add(platform.toUpperCase());
        }
        return success;
    }

    public AdSlot3 getSource(String platform) {
        return sourceMap.get(platform);
    }

    public AdSlot3 createSource(String platform) {
        // Never returns null: a platform with no loader gets a FallbackAdSource, which addSource
        // then reports as a failure.
        AdSlot3 source = BackupLoaderFactory.createSource(platform);
        if (source != null) {
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + platform;
        } else {
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("")
                    + platform + StringDecoder.decode("")
                    + platform + StringDecoder.decode("")
                    + platform + StringDecoder.decode("");
            // No loader available for this platform: use a placeholder source
            source = new FallbackAdSource(platform);
        }

        return source;
    }

    /**
     * Runs from the constructor, so config must already be set; it empties any existing map before
     * registering again.
     */
    public final void registerDefaults() {
        if (sourceMap == null) {
            sourceMap = new HashMap<>();
        } else {
            sourceMap.clear();
        }

        registerSource(StringDecoder.decode(""), config.getPrimaryAppId());
        registerSource(StringDecoder.decode(""), config.getMediaAppId());
        registerSource(StringDecoder.decode(""), config.getUnionAppId());
        registerSource(StringDecoder.decode(""), config.getNetworkAppId(), config.adSlotType());
        registerSource(StringDecoder.decode(""), config.getRewardUnit());
        registerSource(StringDecoder.decode(""), config.extraSourceMap(), config.getExtraSourceKey());
        registerSource(StringDecoder.decode(""), config.getChannelAppId());
        registerSource(StringDecoder.decode(""), config.getPlacementTag());
        registerSource(StringDecoder.decode(""), config.getVendorAppId(), config.getVendorAppKey());
        registerSource(StringDecoder.decode(""), config.placementInfo());
        registerSource(StringDecoder.decode(""), config.getPlatformAppId());
        registerSource(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSource(StringDecoder.decode(""), config.getPartnerAppId(), config.getPartnerAppKey());
        // Keyed by FillSource's getSourceType(), not by the name passed here.
        registerClass(StringDecoder.decode(""), FillSource.class);
        registerSource(StringDecoder.decode(""), config.getAdapterName(), config.isCacheEnabled());
        registerSource(StringDecoder.decode(""), config.getProviderAppId());
        registerSource(StringDecoder.decode(""), config.getServiceAppId());
        registerSource(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSource(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSource(StringDecoder.decode(""), config.extraTags());
        registerSource(StringDecoder.decode(""), config.getClientAppId());
        registerSource(StringDecoder.decode(""), config.rewardLoaderClass());

        // Runs the initSources pass right away when canInit allows it.
        if (canInit()) {
            initSources();
        }
    }

    /**
     * Returns true only if at least one value is null or empty: ("a", "") gives true, ("a", "b")
     * gives false, and null or no values give false.
     */
    public final boolean anyEmpty(String... values) {
        if (values == null || values.length == 0) return false;
        for (String val : values) {
            if (TextUtils.isEmpty(val)) return true;
        }
        return false;
    }

    public void loadConfigs() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigHolder.getInstance().getConfigs();

        // The key is compared to registeredKeys as stored, so only a key written in upper case
        // matches an entry already registered.
        for (String key : configs.keySet()) {
            AdSourceIDConfig cfg = configs.get(key);
            if (registeredKeys.contains(key) || cfg == null) {
                String msg = StringDecoder.decode("") + key
                        + StringDecoder.decode("");
                continue;
            }

            // Keeps the non-empty values in the order appId, appKey, appSecret; with appId "x", an
            // empty appKey and appSecret "y", params is ["x", "y"].
            List<String> paramList = new ArrayList<>();
            if (!TextUtils.isEmpty(cfg.appId)) paramList.add(cfg.appId);
            if (!TextUtils.isEmpty(cfg.appKey)) paramList.add(cfg.appKey);
            if (!TextUtils.isEmpty(cfg.appSecret)) paramList.add(cfg.appSecret);
            String[] params = paramList.toArray(new String[0]);

            if (AppBootstrap.isDebugBuild()) {
                String tag = StringDecoder.decode("");
                String msg1 = StringDecoder.decode("") + key + " " + cfg.toString();
                String tag2 = StringDecoder.decode("");
                String msg2 = StringDecoder.decode("") + key + " " + Arrays.toString(params);
            }

            // The test uses the map key, but the platform field of the config is what is passed
            // on, so both must name the same source.
            if (sourceClasses.containsKey(key)) {
                String ctag = StringDecoder.decode("");
                String cmsg = StringDecoder.decode("");
                instantiateSource(cfg.platform, params);
            } else {
                String ctag = StringDecoder.decode("");
                String cmsg = StringDecoder.decode("");
                registerSource(cfg.platform, params);
            }
        }
    }

    public final boolean checkVersion(String platform) {
        // Release builds never check versions.
        if (!AppBootstrap.isDebugBuild()) return true;

        AdInfoRepository.SdkInfo oldInfo = AdInfoRepository.getCurrentInfo(platform);
        AdInfoRepository.SdkInfo newInfo = AdInfoRepository.getRequiredInfo(platform);

        // Fails only when a known version is lower than the required one
        if (oldInfo == null || oldInfo.getVersionCode() >= newInfo.getVersionCode()) {
            return true;
        }

        throw new RuntimeException(StringDecoder.decode("") + platform
                + StringDecoder.decode("") + newInfo.getVersionName());
    }

    /**
     * The entry is stored even when it is a FallbackAdSource, so getSource returns a placeholder
     * rather than null for that platform.
     */
    public final boolean addSource(String platform) {
        AdSlot3 source = createSource(platform);
        sourceMap.put(platform, source);
        return !(source instanceof FallbackAdSource);
    }

    public final void instantiateSource(String platform, String... params) {
        // A platform with no class entry is a caller error and throws before anything is created.
        Class<? extends AdSlot3> clazz = sourceClasses.get(platform);
        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (anyEmpty(params)) {
            String tag = StringDecoder.decode("")
                    + clazz.getSimpleName() + StringDecoder.decode("");
            return;
        }

        AdSlot3 instance = null;
        try {
            // Reflection needs a public no-argument constructor; if it fails, the stack trace is
            // printed and nothing is registered.
            instance = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            String err = clazz.getSimpleName() + StringDecoder.decode("");
        }

        if (instance != null) {
            // Stored under the instance's own source type, which may differ from platform, while
            // registeredKeys records platform upper-cased.
            sourceMap.put(instance.getSourceType(), instance);
            registeredKeys.add(platform.toUpperCase());
            String msg = StringDecoder.decode("") + instance.getClass().getSimpleName();
        }
    }

    /**
     * Like instantiateSource but with no class-map lookup and no parameter check; a failed
     * construction leaves both sourceMap and registeredKeys unchanged.
     */
    public final void registerClass(String platform, Class<? extends AdSlot3> clazz) {
        AdSlot3 instance = null;
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (instance != null) {
            sourceMap.put(instance.getSourceType(), instance);
            registeredKeys.add(platform.toUpperCase());
        }
    }

}
