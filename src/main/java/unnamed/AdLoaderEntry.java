/*
 * Wraps an ad loader with the time it entered a cache, a shown flag and a key built from its
 * position id. Expiry is measured against SystemClock.elapsedRealtime using the loader's cache
 * minutes, or, for an unused loader when the whitelist flag is on, a bid cache time from
 * AdPositionCache; a handler that supports long cache restores the loader's own minutes. Entries
 * compare so that a sorted collection puts the preferred loader first. The constructor writes the
 * creation time onto the loader, and isLoaderExpired later reads it back to rebuild an entry.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.TimeUnit;

public class AdLoaderEntry implements Comparable {

    public final AdLoader loader;

    /**
     * Must be on the SystemClock.elapsedRealtime scale, because isExpired and getRemainingMillis
     * subtract it from that clock.
     */
    public final long createdElapsed;

    public boolean shown;

    public final String cacheKey;

    /**
     * Storing the creation time on the loader lets isLoaderExpired judge a bare loader without
     * keeping this entry.
     */
    public AdLoaderEntry(AdLoader loader, long createdElapsed) {
        this.loader = loader;
        this.createdElapsed = createdElapsed;
        // 记载加入缓存的时间
        loader.setCacheTime(createdElapsed);

        shown = false;
        cacheKey = StringDecoder.decode("") + loader.getPositionId();
    }

    @Override
    public int compareTo(Object o) {
        return compareToEntry((AdLoaderEntry) o);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + loader.getLoaderName()
                + StringDecoder.decode("") + loader.getUseCount()
                + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("")
                + loader.getAdCodeId() + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("")
                + loader.getEcpm() + '}' + StringDecoder.decode("")
                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getDisplayInfo()) + StringDecoder.decode("");
    }

    public static AdLoaderEntry createNow(AdLoader loader) {
        long createdElapsed = SystemClock.elapsedRealtime();
        return create(loader, createdElapsed);
    }

    public static AdLoaderEntry create(AdLoader loader, long createdElapsed) {
        AdLoaderEntry entry = new AdLoaderEntry(loader, createdElapsed);
        return entry;
    }

    /**
     * A cache time of 0 counts as never cached and gives false; otherwise a temporary entry
     * rebuilt from the stored time applies the same rule as isExpired.
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        boolean result = false;

        if (loader != null && loader.getCacheTime() != 0) {
            AdLoaderEntry entry = AdLoaderEntry.create(loader, loader.getCacheTime());
            result = entry.isExpired();
        }
        return result;

    }

    /**
     * Uses only the loader's cache minutes, not the bid cache time isExpired may pick. Example: 5
     * minutes is 300000 ms; created 120000 ms ago leaves 180000, and the result is clamped to 0
     * once the time has passed.
     */
    public long getRemainingMillis() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long alreadyMillis = elapsedRealtime - createdElapsed;
        long remainingMillis = loader.getCacheMinutes() * 60L * 1000L - alreadyMillis;
        return Math.max(0, remainingMillis);
    }

    public long getCreatedElapsed() {
        return createdElapsed;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * Unused means a use count of zero; a null loader counts as used.
     */
    public final boolean isUnused(AdLoader loader) {
        return loader != null && loader.getUseCount() == 0;
    }

    public boolean isExpired() {
        int minutes = 0;
        boolean isAdPoolCacheEnabled = false;
        boolean isUnused = isUnused(loader);
        // The bid cache time can apply only to loaders that have never been used.
        if (isUnused && (AdConfigManager2.getInstance().isWhitelistEnabled())) {
            isAdPoolCacheEnabled = true;
        }
        if (isAdPoolCacheEnabled) {
            // If AdPositionCache has no load type counts, the loader's own minutes are used
            // instead.
            if (AdPositionCache.loadTypeCounts() != null) {
                minutes = AdPositionCache.loadTypeCounts().bidCacheTime;
            } else {
                minutes = loader.getCacheMinutes();
            }
        } else {
            minutes = loader.getCacheMinutes();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long alreadyMillis = elapsedRealtime - createdElapsed;
        // The bound is inclusive: with 30 minutes (1800000 ms), an entry exactly 1800000 ms old is
        // expired, and 0 minutes expires at once.
        boolean expired = alreadyMillis >= TimeUnit.MINUTES.toMillis(minutes);
        String s1 = StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.getAdCodeId() + StringDecoder.decode("") + Integer.toHexString(this.hashCode())
                + StringDecoder.decode("") + isUnused + StringDecoder.decode("") + (alreadyMillis / 1000)
                + StringDecoder.decode("") + minutes + StringDecoder.decode("");
        XYAdHandler handler = loader.getAdHandler();
        if (expired && isUnused) {
            //检查这个loader的handler是否支持长缓存
            boolean longTimeCacheEnable = false;

            // For no handler or one of these ad kinds, only the candidate handler is asked;
            // otherwise the candidate falls back to the loader's own ad handler.
            boolean isCandidateCanLoad = handler == null || handler.isSplash() || handler.isInteraction() ||
                    handler.isFullVideo() || handler.isRewardVideo() || handler.isFeed() || handler.isBanner();
            if (isCandidateCanLoad) {
                longTimeCacheEnable = loader.getCandidateHandler() != null
                        && loader.getCandidateHandler().supportsLongCache(loader);
                s1 += StringDecoder.decode("") + longTimeCacheEnable;
            } else {
                XYAdHandler candidate = loader.getCandidateHandler() != null ? loader.getCandidateHandler() : loader.getAdHandler();
                longTimeCacheEnable = candidate != null && candidate.supportsLongCache(loader);
                s1 += StringDecoder.decode("") + longTimeCacheEnable;
            }
            // Rechecking with the loader's own minutes can turn an expiry under a shorter bid
            // cache time back into not expired.
            if (longTimeCacheEnable) {
                //支持长缓存,需要重新判断
                int newMinutes = loader.getCacheMinutes();
                expired = alreadyMillis >= TimeUnit.MINUTES.toMillis(newMinutes);
                s1 = StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("") + loader.getAdCodeId() + StringDecoder.decode("") + newMinutes
                        + StringDecoder.decode("") + expired;
            } else {
                s1 = StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("") + loader.getAdCodeId() + StringDecoder.decode("") + minutes
                        + StringDecoder.decode("");
            }
        } else if (expired) {
            s1 = StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode("") + loader.getAdCodeId() + StringDecoder.decode("") + minutes
                    + StringDecoder.decode("");
        }

        return expired;
    }

    /**
     * A negative result sorts this entry first. Loaders of the same kind (both focus, both bidding
     * or both preload) rank by higher eCPM, then by earlier creation.
     */
    public int compareToEntry(AdLoaderEntry o) {
        AdLoader eLoader = this.loader;
        AdLoader oLoader = o.loader;
        if (eLoader == oLoader) {
            return 0;
        }
        // 同类广告按价格排序
        if ((eLoader.isFocusAd() && oLoader.isFocusAd()) || (
                eLoader.isBiddingAd() && oLoader.isBiddingAd()) || eLoader.isPreloadAd() && oLoader.isPreloadAd()) {
            if (eLoader.getEcpm() > oLoader.getEcpm()) {
                return -1;
            }
            if (eLoader.getEcpm() < oLoader.getEcpm()) {
                return 1;
            } else if (this.createdElapsed != o.getCreatedElapsed()) {
                return this.createdElapsed < o.getCreatedElapsed() ? -1 : 1;
            }
        }
        // 有未使用的广告时按价格排序
        boolean notUsedCanLoadE = isUnused(eLoader);
        boolean notUsedCanLoadO = isUnused(oLoader);
        // If either side is unused, the higher eCPM wins: an unused loader at 10 against a used
        // one at 20 puts the used one first.
        if ((notUsedCanLoadE || notUsedCanLoadO) && eLoader.getEcpm() != oLoader.getEcpm()) {
            return eLoader.getEcpm() > oLoader.getEcpm() ? -1 : 1;
        }
        // Otherwise lower use count comes first, then lower priority value.
        int b = Integer.compare(eLoader.getUseCount(), oLoader.getUseCount());
        if (b < 0) {
            return -1;
        }
        if (b > 0) {
            return 1;
        }
        b = Integer.compare(eLoader.getPriority(), oLoader.getPriority());
        if (b < 0) {
            return -1;
        }
        if (b > 0) {
            return 1;
        }
        // The last resort; two distinct loaders with equal hash codes compare as 0.
        return Integer.compare(eLoader.hashCode(), oLoader.hashCode());
    }

}
