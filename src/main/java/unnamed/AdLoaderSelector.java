package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {

    public static AdLoader selectLoader(String str, XYAdHandler xYAdHandler, AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selectBestLoader = selectBestLoader(str, xYAdHandler, adLoader, z, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387289L) {
            System.out.println("" + currentTimeMillis2);
        }
        return selectBestLoader;
    }

    public static AdLoader selectBestLoader(String str, XYAdHandler xYAdHandler, AdLoader adLoader, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        double price = adLoader != null ? adLoader.getPrice() : -1.0d;
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(str);
        String valueOf;
        String str2;
        if (positionConfig != null) {
            valueOf = String.valueOf(positionConfig.getAdPositionType());
            str2 = valueOf;
            StringBuilder append = new StringBuilder().append(StringDecoder.decode("")).append(str);
        } else {
            valueOf = xYAdHandler.getSourceType();
            str2 = xYAdHandler.getSourceId();
            xYAdHandler.logSelection();
        }
        AdLoader adLoader2 = null;
        if (AdPositionManager.getInstance().isPositionEnabled(str, positionConfig)) {
            StringBuilder append2 = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader loader = AdCache.getLogger().findLoader(valueOf, adLoader, z, true);
            adLoader2 = loader;
            if (loader != null) {
                append2.append(StringDecoder.decode("")).append(adLoader2.getAdId());
                append2.append(StringDecoder.decode("")).append(adLoader2.getPrice());
            } else {
                append2.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append3 = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader adLoader3 = null;
        if (AdConfigManager2.isStrategyEnabled()) {
            StringBuilder append4 = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader findLoaderByBean = AdCache.getCacheConfig().selectCachedLoader(positionConfig, adLoader, z, true);
            adLoader3 = findLoaderByBean;
            if (findLoaderByBean != null) {
                append4.append(StringDecoder.decode("")).append(adLoader3.getAdId());
                append4.append(StringDecoder.decode("")).append(adLoader3.getPrice());
            } else {
                append4.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append5 = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader adLoader4 = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringBuilder append6 = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader findLoaderByBean2 = AdCache.getParser().loadBiddingAd(positionConfig, adLoader, z, true);
            adLoader4 = findLoaderByBean2;
            if (findLoaderByBean2 != null) {
                append6.append(StringDecoder.decode("")).append(adLoader4.getAdId());
                append6.append(StringDecoder.decode("")).append(adLoader4.getPrice());
            } else {
                append6.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append7 = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader adLoader5 = null;
        BottomAdPoolManager instance = BottomAdPoolManager.getInstance();
        if (instance.isPositionAllowed(str, positionConfig)) {
            StringBuilder append8 = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader findLoader = AdCache.getStore().findLoader(str2, adLoader, z, true);
            adLoader5 = findLoader;
            if (findLoader != null) {
                append8.append(StringDecoder.decode("")).append(adLoader5.getAdId());
                append8.append(StringDecoder.decode("")).append(adLoader5.getPrice());
            } else {
                append8.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append9 = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader pickHigherPrice = pickHigherPrice(adLoader4, pickHigherPrice(adLoader2, pickHigherPrice(adLoader5, adLoader3)));
        if (pickHigherPrice != null) {
            if (pickHigherPrice == adLoader) {
                new StringBuilder().append(StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1722851387289L) {
                    System.out.println("" + currentTimeMillis2);
                }
                return null;
            }
            double price2 = pickHigherPrice.getPrice();
            new StringBuilder().append(StringDecoder.decode("")).append(pickHigherPrice.getSourceName()).append(StringDecoder.decode("")).append(pickHigherPrice.getAdId()).append(StringDecoder.decode("")).append(price2);
            if (!z || adLoader == null || !AdFilter.isFiltered(adLoader)) {
                if (price2 < price) {
                    new StringBuilder().append(StringDecoder.decode("")).append(price2).append(StringDecoder.decode("")).append(price).append(StringDecoder.decode(""));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1722851387289L) {
                        System.out.println("" + currentTimeMillis3);
                    }
                    return null;
                } else if (price2 == price) {
                    int rank = getLoaderRank(pickHigherPrice);
                    if (getLoaderRank(adLoader) >= rank) {
                        new StringBuilder().append(StringDecoder.decode("")).append(price2).append(StringDecoder.decode("")).append(pickHigherPrice.getAdId()).append(StringDecoder.decode("")).append(adLoader.getAdId()).append(StringDecoder.decode(""));
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1722851387289L) {
                            System.out.println("" + currentTimeMillis4);
                        }
                        return null;
                    }
                }
            } else {
                new StringBuilder().append(StringDecoder.decode("")).append(price2);
            }
            if (!z2) {
                pickHigherPrice.markUsed();
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1722851387289L) {
                System.out.println("" + currentTimeMillis5);
            }
            return pickHigherPrice;
        }
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1722851387289L) {
            System.out.println("" + currentTimeMillis6);
        }
        return null;
    }

    // Returns whichever loader has the higher price, preferring the first on a tie.
    public static AdLoader pickHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader != null) {
                if (adLoader.getPrice() >= adLoader2.getPrice()) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1722851387289L) {
                        System.out.println("" + currentTimeMillis2);
                    }
                    return adLoader;
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1722851387289L) {
                    System.out.println("" + currentTimeMillis3);
                }
                return adLoader2;
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1722851387289L) {
                System.out.println("" + currentTimeMillis4);
            }
            return adLoader2;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1722851387289L) {
            System.out.println("" + currentTimeMillis5);
        }
        return adLoader;
    }

    public static int getLoaderRank(@Nullable AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387289L) {
                System.out.println("" + currentTimeMillis2);
            }
            return -1;
        }
        int i = 0;
        boolean isShown = adLoader.isShown();
        boolean isBlocked = adLoader.isBlocked();
        boolean isFailed = adLoader.isFailed();
        boolean z = adLoader.isReady() && !isShown && !isBlocked && !isFailed;
        if (!adLoader.isReady()) {
            i = 10;
        } else if (z) {
            i = 9;
        } else if (isShown) {
            i = 8;
        } else if (isBlocked) {
            i = 7;
        } else if (isFailed) {
            i = 6;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851387289L) {
            System.out.println("" + currentTimeMillis3);
        }
        return i;
    }

    public static AdLoader[] selectLoaderPair(String str, XYAdHandler xYAdHandler, AdLoader adLoader, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        double price = adLoader != null ? adLoader.getPrice() : -1.0d;
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(str);
        String str2 = null;
        String str3;
        if (positionConfig != null) {
            String vAdPosId = positionConfig.getVAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                vAdPosId = positionConfig.getAdPosId();
            }
            str2 = String.valueOf(positionConfig.getAdPositionType());
            new StringBuilder().append(StringDecoder.decode("")).append(str);
            str3 = str2;
        } else {
            xYAdHandler.prepareSource();
            str2 = xYAdHandler.getSourceType();
            str3 = xYAdHandler.getSourceId();
            xYAdHandler.logSelection();
        }
        AdLoader[] adLoaderArr = new AdLoader[2];
        AdLoader[] adLoaderArr2 = null;
        if (AdPositionManager.getInstance().isPositionEnabled(str, positionConfig)) {
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] findLoaders = AdCache.getLogger().findLoaders(str2, adLoader, z);
            adLoaderArr2 = findLoaders;
            if (findLoaders != null && adLoaderArr2[0] != null) {
                append.append(StringDecoder.decode("")).append(adLoaderArr2[0].getAdId());
                append.append(StringDecoder.decode("")).append(adLoaderArr2[0].getPrice());
            } else {
                append.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append2 = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader[] adLoaderArr3 = null;
        if (AdConfigManager2.isStrategyEnabled()) {
            StringBuilder append3 = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] findLoadersByBean = AdCache.getCacheConfig().selectLoaders(positionConfig, adLoader, z);
            adLoaderArr3 = findLoadersByBean;
            if (findLoadersByBean != null && adLoaderArr3[0] != null) {
                append3.append(StringDecoder.decode("")).append(adLoaderArr3[0].getAdId());
                append3.append(StringDecoder.decode("")).append(adLoaderArr3[0].getPrice());
            } else {
                append3.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append4 = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader[] adLoaderArr4 = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringBuilder append5 = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] findLoadersByBean2 = AdCache.getParser().loadAdPair(positionConfig, adLoader, z);
            adLoaderArr4 = findLoadersByBean2;
            if (findLoadersByBean2 != null && adLoaderArr4[0] != null) {
                append5.append(StringDecoder.decode("")).append(adLoaderArr4[0].getAdId());
                append5.append(StringDecoder.decode("")).append(adLoaderArr4[0].getPrice());
            } else {
                append5.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append6 = new StringBuilder().append(StringDecoder.decode(""));
        }
        AdLoader[] adLoaderArr5 = null;
        BottomAdPoolManager instance = BottomAdPoolManager.getInstance();
        if (instance.isPositionAllowed(str, positionConfig)) {
            StringBuilder append7 = new StringBuilder().append(StringDecoder.decode(""));
            AdLoader[] findLoaders2 = AdCache.getStore().findLoaders(str3, adLoader, z);
            adLoaderArr5 = findLoaders2;
            if (findLoaders2 != null && adLoaderArr5[0] != null) {
                append7.append(StringDecoder.decode("")).append(adLoaderArr5[0].getAdId());
                append7.append(StringDecoder.decode("")).append(adLoaderArr5[0].getPrice());
            } else {
                append7.append(StringDecoder.decode(""));
            }
        } else {
            StringBuilder append8 = new StringBuilder().append(StringDecoder.decode(""));
        }
        TreeSet treeSet = new TreeSet();
        addLoaders(treeSet, adLoaderArr4 == null ? null : adLoaderArr4);
        addLoaders(treeSet, adLoaderArr2 == null ? null : adLoaderArr2);
        addLoaders(treeSet, adLoaderArr5 == null ? null : adLoaderArr5);
        addLoaders(treeSet, adLoaderArr3 == null ? null : adLoaderArr3);
        AdLoaderPriority adLoaderPriority = null;
        AdLoader adLoader2 = null;
        if (!treeSet.isEmpty()) {
            adLoaderPriority = (AdLoaderPriority) treeSet.first();
        }
        if (adLoaderPriority != null) {
            adLoader2 = adLoaderPriority.adLoader;
        }
        addLoaders(treeSet, adLoader);
        AdLoaderPriority adLoaderPriority2 = null;
        if (adLoaderPriority != null && !treeSet.isEmpty()) {
            adLoaderPriority2 = (AdLoaderPriority) treeSet.higher(adLoaderPriority);
        }
        AdLoader adLoader3 = null;
        if (adLoaderPriority2 != null) {
            adLoader3 = adLoaderPriority2.adLoader;
        }
        adLoaderArr[0] = null;
        adLoaderArr[1] = adLoader3;
        if (adLoader2 != null) {
            if (adLoader2 == adLoader) {
                new StringBuilder().append(StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1722851387289L) {
                    System.out.println("" + currentTimeMillis2);
                }
                return adLoaderArr;
            }
            double price2 = adLoader2.getPrice();
            new StringBuilder().append(StringDecoder.decode("")).append(adLoader2.getSourceName()).append(StringDecoder.decode("")).append(adLoader2.getAdId()).append(StringDecoder.decode("")).append(price2);
            if (!z || adLoader == null || !AdFilter.isFiltered(adLoader)) {
                if (price2 < price) {
                    new StringBuilder().append(StringDecoder.decode("")).append(price2).append(StringDecoder.decode("")).append(price).append(StringDecoder.decode(""));
                    adLoaderArr[1] = adLoader2;
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1722851387289L) {
                        System.out.println("" + currentTimeMillis3);
                    }
                    return adLoaderArr;
                } else if (price2 == price) {
                    int rank = getLoaderRank(adLoader2);
                    if (getLoaderRank(adLoader) >= rank) {
                        new StringBuilder().append(StringDecoder.decode("")).append(price2).append(StringDecoder.decode("")).append(adLoader2.getAdId()).append(StringDecoder.decode("")).append(adLoader.getAdId()).append(StringDecoder.decode(""));
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1722851387289L) {
                            System.out.println("" + currentTimeMillis4);
                        }
                        return adLoaderArr;
                    }
                }
            } else {
                new StringBuilder().append(StringDecoder.decode("")).append(price2);
            }
            if (!z2) {
                adLoader2.markUsed();
            }
            adLoaderArr[0] = adLoader2;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1722851387289L) {
            System.out.println("" + currentTimeMillis5);
        }
        return adLoaderArr;
    }

    public static void addLoaders(Collection<AdLoaderPriority> collection, AdLoader... adLoaderArr) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoaderArr != null) {
            int length = adLoaderArr.length;
            for (int i = 0; i < length; i++) {
                if (adLoaderArr[i] != null) {
                    collection.add(new AdLoaderPriority(adLoaderArr[i]));
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387289L) {
            System.out.println("" + currentTimeMillis2);
        }
    }

    public static List<AdLoaderItem> buildLoaderList(@NonNull String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(str);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = str;
        }
        String str2 = String.valueOf(i);
        String str3 = String.valueOf(i);
        String str4 = String.valueOf(i);
        ArrayList arrayList = new ArrayList();
        boolean isPositionEnabled = AdPositionManager.getInstance().isPositionEnabled(str, positionConfig);
        boolean isStrategyEnabled = AdConfigManager2.isStrategyEnabled();
        boolean z = positionConfig != null && positionConfig.isEnableCache();
        boolean isPositionAllowed = BottomAdPoolManager.getInstance().isPositionAllowed(str, positionConfig);
        if (z) {
            addHolderItems(arrayList, AdCache.getParser().getLoaders(vAdPosId, true));
        }
        if (isPositionEnabled) {
            addHolderItems(arrayList, AdCache.getLogger().loadEntries(str3, true));
        }
        if (isPositionAllowed) {
            addHolderItems(arrayList, AdCache.getStore().loadEntries(str4, true));
        }
        if (isStrategyEnabled) {
            addHolderItems(arrayList, AdCache.getCacheConfig().getLoaderSet(str2, true));
        }
        Collections.sort(arrayList, new AdLoaderComparator());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387289L) {
            System.out.println("" + currentTimeMillis2);
        }
        return arrayList;
    }

    public static void addHolderItems(List<AdLoaderItem> list, Set<AdLoaderEntry> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387289L) {
                System.out.println("" + currentTimeMillis2);
                return;
            }
            return;
        }
        for (AdLoaderEntry adLoaderEntry : set) {
            list.add(new AdLoaderItem(adLoaderEntry.loader));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851387289L) {
            System.out.println("" + currentTimeMillis3);
        }
    }
}
