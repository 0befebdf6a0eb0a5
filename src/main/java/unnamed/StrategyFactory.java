package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each loader the channel it loads in: one {@link AdLoaderPool} per ad network (source name), shared by all
 * loaders of that network, without a limit until one is set on it.
 */
public class StrategyFactory {
    private final Map<String, ChannelStrategy> channels = new HashMap<>();

    public synchronized ChannelStrategy createStrategy(AdLoader loader) {
        final String name = loader == null ? null : loader.getSourceName();
        String key = String.valueOf(name);
        ChannelStrategy strategy = channels.get(key);
        if (strategy == null) {
            strategy = new AdLoaderPool() {
                @Override
                public String getChannelName() {
                    return name;
                }
            };
            strategy.setLimit(Integer.MAX_VALUE);
            channels.put(key, strategy);
        }
        return strategy;
    }
}
