/*
 * Keeps a running tally of shown ads and the revenue they earned, and saves it as JSON in MMKV so
 * it survives restarts. The constructor restores the show count, the revenue total and the last
 * derived value, or falls back to zero. Each onAdLoaded passes the loader's scene and price to
 * trackRevenue. That method drops the event for users attributed over a day ago; otherwise it
 * hands the price to AdRevenueTracker, whose callback runs recordRevenue. recordRevenue updates
 * all three values under the write lock, may report the new value on the LoadResult, and writes
 * the snapshot back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueRecorder implements AdLoadCallback4 {
    /**
     * Guards showCount, totalRevenue and lastEcpm so that one recordRevenue call's increment,
     * derived value and stored snapshot do not interleave with another's.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public BigDecimal totalRevenue;
    public static final String statsKey = StringDecoder.decode("");
    public int showCount = 0;
    public final MMKV storage;
    /**
     * Despite its name, holds the value derived from totalRevenue in recordRevenue; it is restored
     * from and saved to the accumulativeARPU JSON field.
     */
    public BigDecimal lastEcpm;
    public static final String ecpmKey = StringDecoder.decode("");

    /**
     * Reads the saved JSON once; an empty or missing string, or a parse that yields null, leaves
     * the fields at their zero defaults.
     */
    public AdRevenueRecorder() {
        storage = MmkvStore.getMmkv(StringDecoder.decode(""));
        String rawData = storage.decodeString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(rawData)) {
            RevenueData data = JSON.parseObject(rawData, RevenueData.class);
            if (data != null) {
                showCount = data.showCount;
                // new BigDecimal(String) throws if the stored text is null or not a decimal
                // number, so a malformed snapshot fails construction.
                totalRevenue = new BigDecimal(data.accumulativeEcpm);
                lastEcpm = new BigDecimal(data.accumulativeArpu);
            }
        }
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    @Override
    public int getLoadType() {
        long startMs = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startMs;
        if (timeCost > 1722851387341L) {
            System.out.println(timeCost + "");
        }
        return 10029;
    }

    @Override
    public void onLoadTimed(AdLoadCallback4.LoadResult result) {
        long startMs = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startMs;
        if (timeCost > 1722851387341L) {
            System.out.println(timeCost + "");
        }
    }

    /**
     * JSON shape of the persisted snapshot; revenue figures are kept as strings so the BigDecimal
     * digits and scale round-trip exactly.
     */
    public static class RevenueData {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm; // 累积ecpm预估

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu; // 累积arpu预估

        /**
         * Arguments map by position: the second goes to accumulativeEcpm and the third to
         * accumulativeARPU, matching what the constructor reads back into totalRevenue and
         * lastEcpm.
         */
        public static String serialize(int showCount, String totalRevenue, String lastEcpm) {
            long startMs = System.currentTimeMillis();
            RevenueData data = new RevenueData();
            data.showCount = showCount;
            data.accumulativeEcpm = totalRevenue;
            data.accumulativeArpu = lastEcpm;
            String json = JSON.toJSONString(data);
            long timeCost = System.currentTimeMillis() - startMs;
            if (timeCost > 1722851387341L) {
                System.out.println(timeCost + "");
            }
            return json;
        }
    }

    // Records the shown ad's revenue unless the user was attributed more than a day ago.
    public final void trackRevenue(String scene, double price, LoadResult result) {
        long startMs = System.currentTimeMillis();
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            long currentTime = System.currentTimeMillis();
            // 86400000 ms is 24 hours; with no IUserService registered this check is skipped and
            // revenue is always tracked.
            if (currentTime - attributionTime > 86400000L) {
                StringDecoder.decode("");
                long timeCost = System.currentTimeMillis() - startMs;
                if (timeCost > 1722851387341L) {
                    System.out.println(timeCost + "");
                }
                return;
            }
        }
        // recordRevenue is fed the BigDecimal that AdRevenueTracker's callback supplies rather
        // than the raw price passed in here.
        AdRevenueTracker.getInstance()
                .emitRevenue(price, expPayment -> {
                    recordRevenue(scene, userService, result, expPayment);
                });
        long timeCost = System.currentTimeMillis() - startMs;
        if (timeCost > 1722851387341L) {
            System.out.println(timeCost + "");
        }
    }

    private void recordRevenue(String scene, IUserService userService, LoadResult result, BigDecimal expPayment) {
        long startMs = System.currentTimeMillis();
        // Taken before any field is read and released in finally, so a failure in serialization or
        // storage still frees the lock.
        lock.writeLock().lock();
        try {
            String event = StringDecoder.decode("") + scene;
            String pay = StringDecoder.decode("") + expPayment;
            String showCnt = StringDecoder.decode("") + showCount;
            String rev = StringDecoder.decode("") + totalRevenue.toString();
            String ecpmStr = StringDecoder.decode("") + lastEcpm.toString();

            showCount++;
            totalRevenue = totalRevenue.add(expPayment);

            String newShowCnt = StringDecoder.decode("") + showCount;
            String newRev = StringDecoder.decode("") + totalRevenue.toString();

            // accumulated revenue * 100 / 1000, rounded up to three decimals
            BigDecimal arpu = totalRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1_000), 3, RoundingMode.UP);
            String newArpuStr = StringDecoder.decode("") + arpu.toString();

            // The value reaches result only for a user attributed within the last 24 hours and
            // only when it differs from the previous value; a null IUserService skips this step.
            if (userService != null) {
                long attributionTime = userService.getUserAttributionTime();
                long currentTime = System.currentTimeMillis();
                if (currentTime - attributionTime <= 86400000L) {
                    if (arpu.compareTo(lastEcpm) != 0) {
                        StringDecoder.decode("");
                        if (result != null) {
                            result.setArpu(arpu.toString());
                        }
                    }
                } else {
                    StringDecoder.decode("");
                }
            }

            StringDecoder.decode("");
            // Updated and persisted whatever the attribution check decided, so the next call
            // compares against this value.
            lastEcpm = arpu;
            storage.encode(ecpmKey, RevenueData.serialize(showCount, totalRevenue.toString(), lastEcpm.toString()));
        } finally {
            lock.writeLock().unlock();
            long timeCost = System.currentTimeMillis() - startMs;
            if (timeCost > 1722851387341L) {
                System.out.println(timeCost + "");
            }
        }
    }

    @Override
    public void onAdLoaded(AdLoader source, LoadResult result) {
        long startMs = System.currentTimeMillis();
        String scene = source.getSceneId();
        double price = source.getRevenue();

        trackRevenue(scene, price, result);
        long timeCost = System.currentTimeMillis() - startMs;
        if (timeCost > 1722851387341L) {
            System.out.println(timeCost + "");
        }
    }
}
