/*
 * Wraps the ad cache it inherits from AdCache with the JsonValue operations: most public methods
 * hand their work to one inherited cache call and time it. Loading goes through AdRequest objects
 * built with the cache enabled, and fetchLoader or fetchLoaderPair choose the result.
 * loadBiddingAd and loadAdPair first resolve the main position, then, for configs with a helper
 * bidding group, query each group position and keep whichever loader has the higher eCPM.
 * filterLoaders takes bidding loaders that meet a configured minimum price out of the provider's
 * set, removes them from getCacheConfig(), and passes both remaining and moved entries to
 * mergeEntries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoadManager extends AdCache implements JsonValue {
   /**
    * Adds a decoded suffix to the keyPrefix that AdCache has already set up; the two-argument
    * constructor does not do this.
    */
   public AdLoadManager() {
      this.keyPrefix = this.keyPrefix + StringDecoder.decode("");
   }

   @Override
   public AdLoader loadAd(String position, @Nullable AdLoader loader, boolean force, boolean sync) {
      // Each method here uses the same timing pattern: it reads wall-clock milliseconds around the
      // delegated call and prints the elapsed time only when it passes the fixed threshold, so the
      // returned value never depends on the timing.
      long startTime = System.currentTimeMillis();
      // force becomes the prefer-cached flag and sync becomes the bidding flag; fetchLoader
      // chooses the loader, and a null result is passed through unchanged.
      AdLoader result = fetchLoader(AdRequest.Builder.create(position).setCacheEnabled(true).setLoader(loader).setPreferCached(force).setBiddingEnabled(sync).build());
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   @Override
   public Collection<? extends SortedSet<AdLoaderEntry>> getLoaderGroups() {
      long startTime = System.currentTimeMillis();
      Collection result = getAllSets();
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   @Override
   public Set<AdLoaderEntry> getLoaders(String position, boolean validateCache) {
      long startTime = System.currentTimeMillis();
      Set<AdLoaderEntry> result = getEntries(position, validateCache);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   @Override
   public void addLoader2(String position, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      storeLoader(position, loader);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }
   }

   @Override
   public AdLoader loadBiddingAd(PositionConfigBean config, @Nullable AdLoader loader, boolean force, boolean sync) {
      long startTime = System.currentTimeMillis();
      // The main position key comes from the config itself; a null result here can still be
      // replaced by a helper-group loader below.
      AdLoader result = loadAd(XYAdHandler.getPositionKey(config), loader, force, sync);
      if (result != null) {
         String message = new StringBuilder().append(StringDecoder.decode("")).append(config.getAdPosId()).append(StringDecoder.decode("")).append(result.getSourceId()).append(StringDecoder.decode("")).append(result.getEcpm()).toString();
      } else {
         String message = new StringBuilder().append(StringDecoder.decode("")).append(config.getAdPosId()).append(StringDecoder.decode("")).toString();
      }

      if (config.hasHelperBiddingGroup()) {
         StringDecoder.decode("");
         AdLoader best = null;

         // Every group position is loaded with the same loader, force and sync flags as the main
         // one. Because the comparison is strict, the first group loader with the highest eCPM
         // wins a tie.
         for (PositionConfigBean groupConfig : config.getMultiBidPositionConfigList()) {
            AdLoader candidate = loadAd(XYAdHandler.getPositionKey(groupConfig), loader, force, sync);
            if (candidate != null && (best == null || best.getEcpm() < candidate.getEcpm())) {
               best = candidate;
            }
         }

         if (best != null) {
            // The group winner replaces the main result only when it is strictly higher; for
            // example, main 50 against group 70 gives 70, but main 50 against group 50 keeps the
            // main loader.
            if (result == null || result.getEcpm() < best.getEcpm()) {
               String message = new StringBuilder().append(StringDecoder.decode("")).append(best.getSourceName()).append(StringDecoder.decode("")).append(best.getSourceId()).append(StringDecoder.decode("")).append(best.getEcpm()).append(StringDecoder.decode("")).toString();
               result = best;
            } else {
               String message = new StringBuilder().append(StringDecoder.decode("")).append(best.getSourceId()).append(StringDecoder.decode("")).append(best.getEcpm()).append(StringDecoder.decode("")).append(best.getSourceId()).append(StringDecoder.decode("")).append(best.getEcpm()).append(StringDecoder.decode("")).toString();
            }
         } else {
            String message = new StringBuilder().append(StringDecoder.decode("")).append(config.getAdPosId()).append(StringDecoder.decode("")).toString();
         }
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   @Override
   public AdLoader createLoader(String position, String adPosId, int poolType) {
      long startTime = System.currentTimeMillis();
      AdLoader loader = findLoader(position, adPosId, poolType);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return loader;
   }

   @Override
   public void filterLoaders(String position, AdLoaderProvider provider) {
      long startTime = System.currentTimeMillis();
      // A null or empty set skips all filtering and also the mergeEntries call in the else branch.
      Set entries = provider.getLoaderSet(position);
      if (entries != null && !entries.isEmpty()) {
         Set<AdLoaderEntry> moved = new HashSet<>();
         // The price filter runs only when the strategy is enabled and a minimum price is
         // configured; otherwise moved stays empty and every entry goes to mergeEntries as
         // remaining.
         if (AdConfigManager2.isStrategyEnabled()) {
            Double priceValue = AdConfigManager2.getPriceValue();
            if (priceValue != null) {
               double minPrice = priceValue;
               String message = new StringBuilder().append(StringDecoder.decode("")).append(minPrice).toString();

               // Loaders passing the price check are handed to the cache from getCacheConfig()
               for (AdLoaderEntry entry : (Set<AdLoaderEntry>) entries) {
                  AdLoader entryLoader = entry.loader;
                  int adType = entryLoader.getAdType();
                  // The price bound is inclusive. With minPrice 10.0, a bidding loader at 12 or
                  // exactly 10 is moved, one at 8 stays, and non-bidding loaders always stay
                  // whatever their eCPM.
                  if (entryLoader.isBidding() && entryLoader.getEcpm() >= minPrice) {
                     String message2 = new StringBuilder().append(entryLoader.getSourceId()).append(StringDecoder.decode("")).append(entryLoader.getEcpm()).append(StringDecoder.decode("")).append(minPrice).toString();
                     // The cache from getCacheConfig() is keyed by the ad type turned into a
                     // string, not by the position passed in here.
                     getCacheConfig().removeLoader2(String.valueOf(adType), entry.loader);
                     moved.add(entry);
                  } else if (!entryLoader.isBidding()) {
                     String message2 = new StringBuilder().append(StringDecoder.decode("")).append(entryLoader.getSourceName()).append(StringDecoder.decode("")).append(entryLoader.getSourceId()).append(StringDecoder.decode("")).toString();
                  }
               }

               // removeAll returning false means the set did not change, so each moved entry is
               // then removed one at a time as a second attempt. The set returned by the provider
               // is shrunk in place.
               if (!moved.isEmpty() && !entries.removeAll(moved)) {
                  for (AdLoaderEntry entry : moved) {
                     entries.remove(entry);
                  }
               }

               String message3 = new StringBuilder().append(StringDecoder.decode("")).append(entries.size()).append(StringDecoder.decode("")).toString();
            } else {
               StringDecoder.decode("");
            }
         } else {
            StringDecoder.decode("");
         }

         // mergeEntries gets the same position with the remaining entries and the moved ones, so a
         // loader is in only one of the two sets.
         mergeEntries(position, entries, moved);
      } else {
         String message1 = new StringBuilder().append(StringDecoder.decode("")).append(position).append(StringDecoder.decode("")).toString();
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }
   }

   @Override
   public void removeLoader3(String position, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      removeLoader(position, loader);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }
   }

   @Override
   public AdLoader[] loadAdPair(PositionConfigBean config, @Nullable AdLoader loader, boolean force) {
      long startTime = System.currentTimeMillis();
      AdLoader[] loaders = buildAdPair(XYAdHandler.getPositionKey(config), loader, force);
      StringBuilder builder;
      if (loaders[0] != null) {
         builder = new StringBuilder();
         String message = builder.append(StringDecoder.decode("")).append(config.getAdPosId()).append(StringDecoder.decode("")).append(loaders[0].getSourceId()).append(StringDecoder.decode("")).append(loaders[0].getEcpm()).toString();
      } else {
         builder = new StringBuilder();
         String message = builder.append(StringDecoder.decode("")).append(config.getAdPosId()).append(StringDecoder.decode("")).toString();
      }

      if (config.hasHelperBiddingGroup()) {
         StringDecoder.decode("");
         AdLoader best = null;
         // Seeded with the main slot 1, so a group's slot 1 replaces it only when strictly higher
         // in eCPM, and a null main slot accepts the first non-null group value.
         AdLoader bestBackup = loaders[1];

         for (PositionConfigBean groupConfig : config.getMultiBidPositionConfigList()) {
            AdLoader[] groupLoaders = buildAdPair(XYAdHandler.getPositionKey(groupConfig), loader, force);
            if (groupLoaders[0] != null && (best == null || best.getEcpm() < groupLoaders[0].getEcpm())) {
               best = groupLoaders[0];
            }

            if (groupLoaders[1] != null && (bestBackup == null || bestBackup.getEcpm() < groupLoaders[1].getEcpm())) {
               bestBackup = groupLoaders[1];
            }
         }

         if (best != null) {
            // Same strict rule as for single loads: equal eCPM keeps the main position's slot 0.
            if (loaders[0] == null || loaders[0].getEcpm() < best.getEcpm()) {
               loaders[0] = best;
               String message1 = new StringBuilder().append(StringDecoder.decode("")).append(best.getSourceName()).append(StringDecoder.decode("")).append(best.getSourceId()).append(StringDecoder.decode("")).append(best.getEcpm()).append(StringDecoder.decode("")).toString();
            } else {
               String message1 = new StringBuilder().append(StringDecoder.decode("")).append(best.getSourceId()).append(StringDecoder.decode("")).append(best.getEcpm()).append(StringDecoder.decode("")).append(loaders[0].getSourceId()).append(StringDecoder.decode("")).append(loaders[0].getEcpm()).append(StringDecoder.decode("")).toString();
            }
         } else {
            String message1 = new StringBuilder().append(StringDecoder.decode("")).append(config.getAdPosId()).append(StringDecoder.decode("")).toString();
         }

         // bestBackup is either the original slot 1 or a higher one, so this writes only when a
         // group candidate won.
         if (bestBackup != null && (loaders[1] == null || loaders[1].getEcpm() < bestBackup.getEcpm())) {
            loaders[1] = bestBackup;
         }
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return loaders;
   }

   @Override
   public void storeLoader(String position, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      addLoader(position, loader);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }
   }

   @Override
   public Set<AdLoaderEntry> getLoaderSet(String position) {
      long startTime = System.currentTimeMillis();
      Set<AdLoaderEntry> result = fetchEntries(position);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   @Override
   public boolean hasLoader(String position) {
      long startTime = System.currentTimeMillis();
      boolean result = hasAvailable(position);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   /**
    * Unlike loadAd, the request clears both ad position ids and always enables bidding, whatever
    * the caller's flags; only force is passed through, as prefer-cached.
    */
   public final AdLoader[] buildAdPair(String position, @Nullable AdLoader loader, boolean force) {
      long startTime = System.currentTimeMillis();
      AdLoader[] result = fetchLoaderPair(AdRequest.Builder.create(position).setCacheEnabled(true).setAdPosId(null).setVAdPosId(null).setLoader(loader).setPreferCached(force).setBiddingEnabled(true).build());
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387292L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   /**
    * Passes name to AdCache and stores the disabled flag; keyPrefix keeps its inherited value
    * here.
    */
   public AdLoadManager(String name, boolean disabled) {
      super(name);
      this.disabled = disabled;
   }
}
