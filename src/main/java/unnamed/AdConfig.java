/*
 * Holds ad configuration that fastjson fills from the JSON keys named in the JSONField
 * annotations. It covers closed and missed positions, base and high pool lists, price strings, bid
 * caching, frequency and impression limits, waterfall settings and a risk eCPM threshold. Nested
 * static classes model the sub-objects. Fields without an annotation bind by their own field
 * names. joinList turns a list into a delimited string, and CacheTimeConfig.createDefault supplies
 * fallback cache timing.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;                //是否打标
    /**
     * Boxed Integer, so a missing key leaves null, whereas primitive fields such as
     * uploadMarkStatus default to 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;                  //打标几率
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "wiPrice")
    @Deprecated
    public String wiPrice;
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;          //上报过滤的事件
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;
    /**
     * Bound from the key positionAdTypeConfigs, not from the field name.
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<CacheTimeConfig> positionConfigs;
    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;              //预加载超时
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;//渠道频控
    /**
     * The key ends in Num, but it binds a whole WaterfallParallelConfig object.
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallParallelConfig waterfallParallel;  //平行瀑布流
    @JSONField(name = "newVersionWinPrice")
    public String newVersionWinPrice;
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig reqFreqConfig;
    /**
     * None of these five fields is annotated, so each binds by its field name.
     */
    public List<String> whiteList;
    public String floorPrice;
    public String ceilPrice;
    public String configId;
    public String sourceTag;
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;
    @JSONField(name = "ip")
    public String ip;
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpm riskShowEcpm;

    //瀑布流丢弃个数
    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;


    /**
     * Wraps the items between an opening marker and a closing marker and appends a separator after
     * every item, so a separator also follows the last item. A null or empty list yields just the
     * two markers, and item.toString() throws on a null element.
     */
    public static String joinList(List<?> list) {
        long st = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("dg=="));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                stringBuilder.append(item.toString()).append(StringDecoder.decode("ARM="));
            }
        }
        stringBuilder.append(StringDecoder.decode("cA=="));

        long et = System.currentTimeMillis() - st;
        if (et > 1722851387304L)
            System.out.println(String.format("%sms)", et));

        return stringBuilder.toString();
    }

    /**
     * Per-ad-type cache timing, filled from the positionAdTypeConfigs list.
     */
    public static class CacheTimeConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;
        @JSONField(name = "id")
        @Deprecated
        public int cacheId;

        /**
         * Fallback with expireTime 30 and overTime 5000, while adType and cacheId stay at 0.
         */
        public static CacheTimeConfig createDefault() {
            long st = System.currentTimeMillis();
            CacheTimeConfig config = new CacheTimeConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            long et = System.currentTimeMillis() - st;
            if (et > 1722851387304L)
                System.out.println(String.format("%sms)", et));
            return config;
        }

    }

    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "poolId")
        public String poolId;
        /**
         * The JSON key is singular, but it holds a list of position ids.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

    //平行瀑布流配置
    public static class WaterfallParallelConfig {
        /**
         * Fields here carry no annotations, so keys inside the waterfallParallelNum object must
         * match these names.
         */
        public int dropCount;
        public int primaryLimit;
        public int secondaryLimit;
        public int timeoutLimit;
        public int fallbackCount;
    }

    /**
     * One entry per position type, each listing per-platform bidding limits.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformBidLimit> platformLimits;
    }

    public static final class PlatformBidLimit {
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        /**
         * Carried as a plain int, and its unit is not fixed by this class.
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;
    }


    public static class AdReqFreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;
        /**
         * Unannotated, unlike the other fields here, so it binds by the name adIds.
         */
        public List<String> adIds;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;                //物料池是否共享
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        /**
         * Boxed Double, so it stays null when the key is absent.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;                    //共享池ecpm值
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        /**
         * Bound from adReqRepeatNotShowConfigList, a longer key than the field name.
         */
        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<PlatformLimit> adReqRepeatConfigList;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;                       //填充跳过率
        @JSONField(name = "clientBid")
        public boolean clientBid;                   //true 开启客户端竞价
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        /**
         * Pairs an eCPM with a position type, and is read from highPriceUnShowRecycleFields.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<HighPriceField> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
    }

    public static class PlatformLimit {
        @JSONField(name = "platform")
        public String platform;
        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;
        @JSONField(name = "limitBid")
        public boolean limitBid;
    }

    public static class HighPriceField {
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;

    }

    /**
     * riskEcpm is a primitive double, so a missing key gives 0.0 rather than null.
     */
    public static class RiskShowEcpm {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

}
