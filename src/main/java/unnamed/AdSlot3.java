package unnamed;

import android.content.Context;

/**
 * One ad network (ad source): its type name and its initialisation. Subclasses are registered by class in
 * {@link AdSourceManager}; every loader is created with the source of its network.
 */
public abstract class AdSlot3 {
    private volatile boolean ready;

    /** The network's name, the key of the source registry and of the position config items (adPlatform). */
    public abstract String getSourceType();

    /** The network this source really loads from (a stand-in source names the one it stands for). */
    public String getRealSourceType() {
        return getSourceType();
    }

    /** Version of the network's SDK, if the source knows it. */
    public String getVersionName() {
        return null;
    }

    /** Initialises the network's SDK; a source that reports asynchronously calls {@link #initSucceed()} when done. */
    public void init(Context context, AdConfig2 config) {
        initSucceed();
    }

    public void init(Context context, AdConfig2 config, InitCallback callback) {
        init(context, config);
        if (callback != null) {
            callback.onResult(isReady(), null);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void initSucceed() {
        ready = true;
    }

    /** True if the source initialises itself and answers through a callback (the registry then does not init it). */
    public boolean isSupportAsynCallback() {
        return false;
    }
}
