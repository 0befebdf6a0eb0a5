/*
 * Keeps show counters for ad positions, ad types and ad sources in one shared instance, split into
 * daily and running totals. Each of the three lazy getters loads its counter holder from
 * AdPositionCache on first use. When PrefsHelper.isValid rejects the holder's creationTime against
 * the current time, the getter moves creationTime to now and replaces the daily maps with empty
 * ones. The increment methods read through those getters, store 1 for an unseen key or the old
 * count plus one, then hand the whole holder to the matching async save in AdPositionCache. The
 * lookup methods return 0 for any key without a stored count.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsCache {

    /**
     * Source-keyed counters, null until getStringStats loads them; read them through that getter
     * so the expiry reset is applied first.
     */
    public AdPositionCache.SourceShowCounts stringStats;

    /**
     * Type-keyed counters with a daily map, a filtered daily map and a total map; null until
     * getIntStats loads them.
     */
    public AdPositionCache.TypeShowCounts intStats;

    /**
     * Per-position counters, null until getStringCounts loads them; incrementCount saves this
     * object after every change.
     */
    public AdPositionCache.AdPositionShowCounts holder = null;

    /**
     * Lazy holder idiom: INSTANCE is built when Holder is first initialized, and the JVM runs that
     * initialization once even under concurrent access.
     */
    public static class Holder {
        public static final AdStatsCache INSTANCE = new AdStatsCache();

        public static AdStatsCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsCache holderRet = INSTANCE;
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1722851387280L) {
                System.out.println(spendTime + "");
            }
            return holderRet;
        }
    }

    /**
     * Delegates to Holder.getInstance, so every caller gets the same object and shares its
     * counters.
     */
    public static AdStatsCache obtainInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsCache holderRet = Holder.getInstance();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
        return holderRet;
    }

    /**
     * Loads holder on first call, applies the expiry reset, and swaps a null map for an empty one,
     * so the result is never null.
     */
    @NonNull
    public final ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();
        if (null == holder) {
            holder = AdPositionCache.loadAdPositionCounts();
        }
        long creationTime = holder.creationTime;
        // On expiry every per-position count from the previous period is dropped, so
        // getStringCount then reads 0 for every id.
        if (!PrefsHelper.isValid(System.currentTimeMillis(), creationTime)) {
            // stored counts expired: reset them
            holder.creationTime = System.currentTimeMillis();
            holder.adPositionCurrentShowCounts = new ConcurrentHashMap<String, Integer>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Covers a holder that was loaded without a map, since the reset above runs only on
        // expiry.
        if (null == holder.adPositionCurrentShowCounts) {
            holder.adPositionCurrentShowCounts = new ConcurrentHashMap<String, Integer>();
        }
        ConcurrentHashMap<String, Integer> ret = holder.adPositionCurrentShowCounts;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
        return ret;
    }

    /**
     * A null id returns without touching the map. Otherwise, if "p1" maps to 2, it is stored as 3,
     * and an unseen id is stored as 1; the holder is then saved asynchronously.
     */
    public void incrementCount(String adPositionId) {
        long startTime = System.currentTimeMillis();
        if (null == adPositionId) {
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1722851387280L) {
                System.out.println(spendTime + "");
            }
            return;
        }
        ConcurrentHashMap<String, Integer> map = getStringCounts();
        // counts++
        int currentCounts = 1;
        // An empty map, a missing key and a null value all leave currentCounts at its start value
        // of 1.
        if (!map.isEmpty()) {
            if (map.containsKey(adPositionId)) {
                Integer counts = map.get(adPositionId);
                if (null != counts) {
                    currentCounts = counts + 1;
                }
            }
        }
        map.put(adPositionId, currentCounts);

        StringDecoder.decode("");
        String logRet = adPositionId + StringDecoder.decode("") + currentCounts;
        // Saves the holder field, which the getStringCounts call above has made non-null.
        AdPositionCache.saveAdPositionCountsAsync(holder);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
    }

    /**
     * On expiry only the two daily maps are replaced; totalTypeShowCounts is left as it is, so
     * totals carry over from one period to the next. No map is replaced when it is merely null.
     */
    public final AdPositionCache.TypeShowCounts getIntStats() {
        long startTime = System.currentTimeMillis();
        if (null == intStats) {
            intStats = AdPositionCache.loadTypeShowCounts();
        }
        long creationTime = intStats.creationTime;
        if (!PrefsHelper.isValid(System.currentTimeMillis(), creationTime)) {
            // stored counts expired: reset them
            intStats.creationTime = System.currentTimeMillis();
            intStats.todayTypeShowCounts = new ConcurrentHashMap<Integer, Integer>();
            intStats.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<Integer, Integer>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        AdPositionCache.TypeShowCounts ret = intStats;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
        return ret;
    }

    /**
     * Returns the stored count, or 0 when the id is absent or maps to null; reading through
     * getStringCounts means an expired period reads as 0.
     */
    public int getStringCount(String adPositionId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> map = getStringCounts();
        if (!map.isEmpty()) {
            if (map.containsKey(adPositionId)) {
                Integer counts = map.get(adPositionId);
                if (null != counts) {
                    int ret = counts;
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1722851387280L) {
                        System.out.println(spendTime + "");
                    }
                    return ret;
                }
            }
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
        return 0;
    }

    /**
     * Reads the total map, which the expiry reset never clears, so the count spans all periods.
     */
    public int getIntCount(int typeId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> map = getIntStats().totalTypeShowCounts;
        if (!map.isEmpty()) {
            if (map.containsKey(typeId)) {
                Integer counts = map.get(typeId);
                if (null != counts) {
                    int ret = counts;
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1722851387280L) {
                        System.out.println(spendTime + "");
                    }
                    return ret;
                }
            }
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
        return 0;
    }

    /**
     * Uses the loader's ad position id as the key in all three type maps. It bumps the daily
     * count, then the filtered daily count when the filter allows, then the total, and saves the
     * type holder. If the loader has a slot, it also bumps that slot's source count and a second
     * aggregate key, then saves the source holder.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int adPositionId = loader.getAdPositionId();
        AdPositionCache.TypeShowCounts holder = getIntStats();
        ConcurrentHashMap<Integer, Integer> typeMap = holder.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> filteredTypeMap = holder.todayTypeShowCountsExcludingBingomobi;
        int typeCounts = 1;
        if (!typeMap.isEmpty()) {
            if (typeMap.containsKey(adPositionId)) {
                Integer counts = typeMap.get(adPositionId);
                if (null != counts) {
                    typeCounts = counts + 1;
                }
            }
        }
        typeMap.put(adPositionId, typeCounts);
        // The filtered map is bumped when the slot is null or its source type differs from the
        // value returned by StringDecoder.decode; a load without a slot is therefore counted.
        if (loader.getAdSlot() == null || !StringDecoder.decode("").equals(loader.getAdSlot().getSourceType())) {
            int counts = 1;
            if (!filteredTypeMap.isEmpty()) {
                if (filteredTypeMap.containsKey(adPositionId)) {
                    Integer previousCounts = filteredTypeMap.get(adPositionId);
                    if (null != previousCounts) {
                        counts = previousCounts + 1;
                    }
                }
            }
            filteredTypeMap.put(adPositionId, counts);
        }
        // The total is bumped whatever the filter decides. For example, with a total of 9 and a
        // daily map just reset, daily becomes 1 and total becomes 10.
        int totalCounts = 1;
        ConcurrentHashMap<Integer, Integer> totalMap = holder.totalTypeShowCounts;
        if (!totalMap.isEmpty()) {
            if (totalMap.containsKey(adPositionId)) {
                Integer counts = totalMap.get(adPositionId);
                if (null != counts) {
                    totalCounts = counts + 1;
                }
            }
        }
        totalMap.put(adPositionId, totalCounts);
        StringDecoder.decode("");
        String logRet = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + typeCounts;
        StringDecoder.decode("");
        logRet = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + totalCounts;
        // One save after all three maps are updated, so a single write carries every type change
        // for this load.
        AdPositionCache.saveTypeShowCountsAsync(holder);
        // The slot is read again here; source counters change only when it is non-null.
        AdSlot3 adSlot = loader.getAdSlot();
        if (adSlot != null) {
            String stringType = adSlot.getSourceType();
            int stringTypeCounts = 1;
            int allSourceCounts = 1;
            AdPositionCache.SourceShowCounts stringHolder = getStringStats();
            ConcurrentHashMap<String, Integer> stringMap = stringHolder.todaySourceShowCounts;
            if (!stringMap.isEmpty()) {
                if (stringMap.containsKey(stringType)) {
                    Integer counts = stringMap.get(stringType);
                    if (null != counts) {
                        stringTypeCounts = counts + 1;
                    }
                }
                // This second key, from StringDecoder, gains one on every load that has a slot,
                // whatever the source type.
                if (stringMap.containsKey(StringDecoder.decode(""))) {
                    Integer previousCounts = stringMap.get(StringDecoder.decode(""));
                    if (null != previousCounts) {
                        allSourceCounts = previousCounts + 1;
                    }
                }
            }
            // The aggregate key is written before the source type key, so if both keys are equal
            // the source type count is the one stored.
            stringMap.put(StringDecoder.decode(""), allSourceCounts);
            stringMap.put(stringType, stringTypeCounts);
            StringDecoder.decode("");
            logRet = StringDecoder.decode("") + allSourceCounts;
            StringDecoder.decode("");
            logRet = StringDecoder.decode("") + stringType + StringDecoder.decode("") + stringTypeCounts;
            // Saves the source holder that getStringStats returned, with both entries already
            // written.
            AdPositionCache.saveSourceCountsAsync(stringHolder);
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
    }

    /**
     * Reads the daily type map, so the result falls back to 0 after an expiry reset.
     */
    public int getStatCount(int adPositionId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> map = getIntStats().todayTypeShowCounts;
        if (!map.isEmpty()) {
            if (map.containsKey(adPositionId)) {
                Integer counts = map.get(adPositionId);
                if (null != counts) {
                    int ret = counts;
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1722851387280L) {
                        System.out.println(spendTime + "");
                    }
                    return ret;
                }
            }
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
        return 0;
    }

    /**
     * On expiry only todaySourceShowCounts is replaced, and it is not replaced when merely null.
     */
    public final AdPositionCache.SourceShowCounts getStringStats() {
        long startTime = System.currentTimeMillis();
        if (null == stringStats) {
            stringStats = AdPositionCache.loadSourceCounts();
        }
        long creationTime = stringStats.creationTime;
        if (!PrefsHelper.isValid(System.currentTimeMillis(), creationTime)) {
            // stored counts expired: reset them
            stringStats.creationTime = System.currentTimeMillis();
            stringStats.todaySourceShowCounts = new ConcurrentHashMap<String, Integer>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        AdPositionCache.SourceShowCounts ret = stringStats;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387280L) {
            System.out.println(spendTime + "");
        }
        return ret;
    }
}
