package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A limit on how many loaders of one channel load at once (the loader queue asks before it starts one). */
public interface ChannelStrategy {
    void setLimit(int limit);

    /** Takes the loader into the channel; false when the channel is full. */
    boolean tryAdd(AdLoader loader);

    /** The loader has finished (successfully or not) and leaves the channel. */
    void release(AdLoader loader, boolean success);

    String getChannelName();
}
