/*
 * Drives one ad slot's loaders as a chain: a bound loader becomes the head, onStart loads it
 * asynchronously, and the outcome is stored in the shared loaded flag and reported to the slot
 * listener on a background executor. isReady and showOn both inspect the head loader and, when it
 * cannot be used as it is, move it aside, promote another candidate and repeat the check
 * recursively. showOn shows only once loaded is true; it picks the loader to show, may cache the
 * outgoing head under sortKey, and hands display to a loader derived from the chosen one.
 * pollFirst also returns a loader only after a successful load. The shown flow needs bindLoader
 * before onStart, and a successful load before showOn or pollFirst yield a loader.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Reads and writes the head, tail, loaded, log, logTag and callback state inherited from
 * AdLoaderChain; every method also measures its own elapsed time and prints it only past a fixed
 * threshold.
 */
public class AdRequestController extends AdLoaderChain {

   public AdRequestController(AdSlot4 slot) {
      super(slot);
      // The suffix is the only part of logTag that changes when DebugFlags reports the debug flag
      // as on.
      String defaultSuffix = StringDecoder.decode("");
      String suffix = defaultSuffix;
      if (DebugFlags.isEnabled()) {
         suffix = StringDecoder.decode("");
      }

      // positionId and level are read after super(slot), so they hold whatever the parent
      // constructor set.
      this.logTag = StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + slot.getLabel() + StringDecoder.decode("") + this.level + StringDecoder.decode("") + suffix + StringDecoder.decode("");
   }

   /**
    * No request starts here: the controller is built and the loader bound as head and tail, and
    * loading begins only when onStart runs.
    */
   public static AdRequestController createAndLoad(AdSlot4 slot, AdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdRequestController controller = new AdRequestController(slot);
      controller.bindLoader(loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

      return controller;
   }

   private void reloadCurrent() {
      long startTime = System.currentTimeMillis();
      // onLoaderLoaded returns at once for a null head and otherwise passes it to loadWithLoader,
      // so the head's loadSuccess flag decides which listener call follows.
      this.onLoaderLoaded(this.head);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

   }

   private void notifyFailed() {
      long startTime = System.currentTimeMillis();
      // Copied to a local so the null check and the call use the same listener even if the field
      // is replaced in between.
      AdListener3 adListener = this.callback;
      if (adListener != null) {
         adListener.onAdFailed(StringDecoder.decode(""));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Queued by loadWithLoader after loaded has been set to true, so the listener runs when the
    * controller already counts as loaded.
    */
   private void notifyLoaded() {
      long startTime = System.currentTimeMillis();
      String info = this.logTag;
      StringBuilder builder = new StringBuilder();
      builder.append(info);
      builder.append(StringDecoder.decode(""));
      AdListener3 adListener = this.callback;
      if (adListener != null) {
         adListener.onAdLoaded();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

   }

   @Override
   public void onStart() {
      long startTime = System.currentTimeMillis();
      // An empty chain has nothing to load, so the method returns without scheduling anything.
      if (this.isEmpty()) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722851387275L) {
            System.out.println(elapsed + "");
         }

      } else {
         String info = this.logTag;
         StringBuilder builder = new StringBuilder();
         builder.append(info);
         builder.append(StringDecoder.decode(""));
         builder.append(this.head.getKey());
         // reloadCurrent reads head when the task runs, not when it is posted, so a head replaced
         // in the meantime is the one that gets loaded.
         AsyncExecutor.post(() -> this.reloadCurrent(), false);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722851387275L) {
            System.out.println(elapsed + "");
         }

      }
   }

   /**
    * Turns a finished loader's result into controller state: loaded mirrors loader.loadSuccess and
    * the matching listener call is queued on AsyncExecutor. An empty chain ignores the call and
    * leaves loaded unchanged.
    */
   public final void loadWithLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      String prevInfo;
      long elapsed;
      if (this.isEmpty()) {
         elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722851387275L) {
            System.out.println(elapsed + "");
         }

      } else {
         StringBuilder builder;
         if (loader.loadSuccess) {
            // Set before notifyLoaded is queued, so showOn and pollFirst already see the success
            // when the listener runs.
            this.loaded = true;
            // The head read here only feeds the text built below; a null head yields an empty
            // string instead.
            AdLoader next = this.peekHead();
            if (next != null) {
               builder = new StringBuilder();
               builder.append(StringDecoder.decode(""));
               builder.append(next.getAdId());
               builder.append(StringDecoder.decode(""));
               builder.append(next.getKey());
               builder.append(StringDecoder.decode(""));
               builder.append(next.getRequestId());
               builder.append(StringDecoder.decode(""));
               prevInfo = builder.toString();
            } else {
               prevInfo = "";
            }

            String info = this.logTag;
            builder = new StringBuilder();
            builder.append(info);
            builder.append(StringDecoder.decode(""));
            builder.append(loader.getSlotId());
            builder.append(StringDecoder.decode(""));
            builder.append(loader.getKey());
            builder.append(StringDecoder.decode(""));
            builder.append(loader.getKey());
            String logLine = builder.toString();
            builder = new StringBuilder();
            builder.append(this.logTag);
            builder.append(StringDecoder.decode(""));
            builder.append(prevInfo);
            AsyncExecutor.execute(() -> this.notifyLoaded());
         } else {
            // A failure clears loaded, so a later showOn reports -500 instead of showing and
            // pollFirst returns null.
            this.loaded = false;
            AsyncExecutor.execute(() -> this.notifyFailed());
         }

         elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722851387275L) {
            System.out.println(elapsed + "");
         }

      }
   }

   @Override
   public void onLoaderLoaded(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      if (loader == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722851387275L) {
            System.out.println(elapsed + "");
         }

      } else {
         String prevInfo = this.logTag;
         StringBuilder builder = new StringBuilder();
         builder.append(prevInfo);
         builder.append(StringDecoder.decode(""));
         builder.append(loader.getSlotId());
         builder.append(StringDecoder.decode(""));
         builder.append(loader.getKey());
         builder.append(StringDecoder.decode(""));
         this.loadWithLoader(loader);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722851387275L) {
            System.out.println(elapsed + "");
         }

      }
   }

   @Override
   public void requestLoad(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      String prevInfo = this.logTag;
      StringBuilder builder = new StringBuilder();
      builder.append(prevInfo);
      builder.append(StringDecoder.decode(""));
      builder.append(loader.getSlotId());
      builder.append(StringDecoder.decode(""));
      builder.append(loader.getKey());
      builder.append(StringDecoder.decode(""));
      this.loadWithLoader(loader);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Makes loader both head and tail. A loader whose chain is null or not an AdRequestController
    * is also enqueued and has its chain set to this controller; one already chained to an
    * AdRequestController keeps that chain but still becomes head and tail.
    */
   public final void bindLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      this.head = loader;
      this.tail = loader;
      if (loader.getChain() == null || !(loader.getChain() instanceof AdRequestController)) {
         this.log.append(StringDecoder.decode(""));
         this.enqueue(loader);
         // Reassigned after enqueue so head and tail end up pointing at this loader whatever
         // enqueue changed.
         this.head = loader;
         this.tail = loader;
         loader.setChain(this);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

   }

   @Override
   public boolean isReady() {
      long startTime = System.currentTimeMillis();
      AdLoader next = this.peekHead();
      if (next != null) {
         // Because && binds tighter than ||, this returns true when the head is not loaded, or
         // when it is neither from cache, busy nor sticky. Example: a loaded head that came from
         // cache fails both parts and falls through to the search below, while an unloaded head
         // returns true whatever its other flags.
         if (!next.isFromCache() && !next.isBusy() && !next.isSticky() || !next.isLoaded()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387275L) {
               System.out.println(elapsed + "");
            }

            return true;
         }

         // Looks for a replacement with the head's sticky setting; if one exists the head is
         // enqueued, the replacement reinserted, and the whole check repeats on the new head.
         AdLoader loader = this.findFirstLoader(next.isSticky());
         if (loader != null) {
            String prevInfo = this.logTag;
            StringBuilder builder = new StringBuilder();
            builder.append(prevInfo);
            builder.append(StringDecoder.decode(""));
            builder.append(loader.getKey());
            this.log.append(StringDecoder.decode(""));
            this.enqueue(next);
            this.reinsert(loader);
            boolean ready = this.isReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387275L) {
               System.out.println(elapsed + "");
            }

            return ready;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722851387275L) {
            System.out.println(elapsed + "");
         }

         return false;
      }

      // With no head the chain is never ready.
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

      return false;
   }

   @Override
   public void showOn(Activity activity, int index) {
      long startTime = System.currentTimeMillis();
      String prevInfo = this.logTag;
      StringBuilder builder = new StringBuilder();
      builder.append(prevInfo);
      builder.append(StringDecoder.decode(""));
      if (this.loaded) {
         AdLoader loader = this.peekHead();
         if (loader == null) {
            // The 506 report needs an enabled handler and a non-null callback; with a null
            // callback the code falls through to the 509 report below.
            if (this.getHandler() != null && this.getHandler().isEnabled()) {
               AdCallback3 callback = this.callback;
               if (callback != null) {
                  callback.onError(new AdError2(506, StringDecoder.decode("")));
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1722851387275L) {
                     System.out.println(elapsed + "");
                  }

                  return;
               }
            }

            prevInfo = this.logTag;
            builder = new StringBuilder();
            builder.append(prevInfo);
            builder.append(StringDecoder.decode(""));
            this.notifyCallback(new AdError2(509, StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387275L) {
               System.out.println(elapsed + "");
            }

            return;
         }

         // Runs before any branch, so even a head that is moved aside below stays chained to this
         // controller.
         loader.setChain(this);
         prevInfo = this.logTag;
         builder = new StringBuilder();
         builder.append(prevInfo);
         builder.append(StringDecoder.decode(""));
         boolean loaded = loader.isLoaded();
         // canLoad is true when isLoaderValid rejects the loader; together with loaded it decides
         // whether the head is moved aside.
         boolean canLoad = !this.isLoaderValid(loader);
         // An unloaded, accepted head can still count as loaded when preload config for its source
         // type and ad type is enabled and tryReuse succeeds; the third argument is true only when
         // getRetryCount returns 0.
         if (!loaded && !canLoad
               && AdPreloadManager.isConfigEnabled(loader.getAdSource().getSourceType(), loader.getAdType(), loader.getRetryCount() == 0)
               && this.tryReuse(loader)) {
            loaded = true;
         }

         // A head that is loaded or rejected is not shown directly: it is enqueued and another
         // candidate with the same sticky flag is sought.
         if (loaded || canLoad) {
            AdError2 error = this.buildResult(loader, loaded, canLoad);
            builder = new StringBuilder();
            builder.append(this.logTag);
            builder.append(error.getMessage());
            builder.append(StringDecoder.decode(""));
            builder.append(loader.getKey());
            this.enqueue(loader);
            AdLoader other = this.findLoader(loader.isSticky(), true);
            // findLoader may return the head itself; that case counts as no alternative, so the
            // error path below runs instead of a recursive retry.
            if (other == loader) {
               other = null;
            }

            if (other != null) {
               builder = new StringBuilder();
               builder.append(this.logTag);
               builder.append(StringDecoder.decode(""));
               builder.append(other.getKey());
               this.log.append(StringDecoder.decode(""));
               this.addLoader(loader, false);
               this.reinsert(other);
               // Recurses with the promoted head, so the whole selection runs again from the
               // start.
               this.showOn(activity, index);
            } else {
               builder = new StringBuilder();
               builder.append(this.logTag);
               builder.append(StringDecoder.decode(""));
               // The failure text is the error code, then a fixed separator, then the error
               // message.
               StringBuilder message = new StringBuilder();
               message.append(error.getCode());
               message.append(StringDecoder.decode(""));
               message.append(error.getMessage());
               loader.failWith(this.getHandler(), message.toString());
               this.notifyCallback(error);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387275L) {
               System.out.println(elapsed + "");
            }

            return;
         }

         builder = new StringBuilder();
         builder.append(this.logTag);
         builder.append(StringDecoder.decode(""));
         builder.append(loader.getKey());
         // The filter result guides how findNext or findLoaders pick a replacement and, when none
         // is found, whether the head is dropped with -500 or shown itself.
         boolean shouldSkip = AdFilter.isFiltered(loader);
         AdLoader next;
         // Without prefetch findNext yields one candidate; with prefetch findLoaders yields a pair
         // whose first element is used, and the choice is recorded with AdLoaderSelector2.
         if (!this.prefetch) {
            next = this.findNext(loader, shouldSkip);
            if (next != null) {
               this.log.append(StringDecoder.decode(""));
               this.enqueue(loader);
               this.reinsert(next);
               // The outgoing head is cached under sortKey only when it did not come from the
               // cache, and the handler is then told which key changed.
               if (!loader.isFromCache()) {
                  cacheLoader(this.sortKey, loader);
                  this.getHandler().onCacheUpdated(this.sortKey);
               }

               builder = new StringBuilder();
               builder.append(this.logTag);
               builder.append(StringDecoder.decode(""));
               builder.append(next.getId());
               builder.append(StringDecoder.decode(""));
               builder.append(loader.getId());
               builder.append(StringDecoder.decode(""));
            } else {
               // No replacement and a filtered head: a cached head is released, a report with flag
               // 1 is uploaded, loaded is cleared and the callback gets -500, so nothing is shown.
               if (AdFilter.isFiltered(loader)) {
                  StringDecoder.decode("");
                  builder = new StringBuilder();
                  builder.append(this.logTag);
                  builder.append(StringDecoder.decode(""));
                  if (loader.isFromCache()) {
                     builder = new StringBuilder();
                     builder.append(this.logTag);
                     builder.append(StringDecoder.decode(""));
                     loader.release();
                  }

                  ReportJsonBuilder.uploadReport(loader.getStatisticsAdBean(), 1);
                  this.loaded = false;
                  AdCallback3 callback = this.callback;
                  if (callback != null) {
                     callback.onError(new AdError2(-500, StringDecoder.decode("")));
                  }

                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1722851387275L) {
                     System.out.println(elapsed + "");
                  }

                  return;
               }

               builder = new StringBuilder();
               builder.append(this.logTag);
               builder.append(StringDecoder.decode(""));
               // No replacement and the head passes the filter, so the head itself is shown.
               next = loader;
            }
         } else {
            AdLoader[] pair = this.findLoaders(loader, shouldSkip);
            next = pair[0];
            AdLoader loader2 = pair[1];
            if (next != null) {
               // In prefetch mode a cached head is released before it is enqueued, even though a
               // replacement was found.
               if (loader.isFromCache()) {
                  loader.release();
               }

               this.log.append(StringDecoder.decode(""));
               this.enqueue(loader);
               this.reinsert(next);
               if (!loader.isFromCache()) {
                  cacheLoader(this.sortKey, loader);
                  this.getHandler().onCacheUpdated(this.sortKey);
               }

               // Unlike the non-prefetch path, a filtered head that has a replacement is still
               // reported.
               if (AdFilter.isFiltered(loader)) {
                  ReportJsonBuilder.uploadReport(loader.getStatisticsAdBean(), 1);
               }

               builder = new StringBuilder();
               builder.append(this.logTag);
               builder.append(StringDecoder.decode(""));
               builder.append(next.getId());
               builder.append(StringDecoder.decode(""));
               builder.append(loader.getId());
               builder.append(StringDecoder.decode(""));
            } else {
               if (AdFilter.isFiltered(loader)) {
                  StringDecoder.decode("");
                  builder = new StringBuilder();
                  builder.append(this.logTag);
                  builder.append(StringDecoder.decode(""));
                  if (loader.isFromCache()) {
                     builder = new StringBuilder();
                     builder.append(this.logTag);
                     builder.append(StringDecoder.decode(""));
                     loader.release();
                  }

                  ReportJsonBuilder.uploadReport(loader.getStatisticsAdBean(), 1);
                  this.loaded = false;
                  AdCallback3 callback = this.callback;
                  if (callback != null) {
                     callback.onError(new AdError2(-500, StringDecoder.decode("")));
                  }

                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1722851387275L) {
                     System.out.println(elapsed + "");
                  }

                  return;
               }

               builder = new StringBuilder();
               builder.append(this.logTag);
               builder.append(StringDecoder.decode(""));
               next = loader;
            }

            AdLoaderSelector2.recordSelection(loader, next);
         }

         // The shown loader is derived from next with this controller's context, handler,
         // strategy, slot id and callback, and is chained to this controller before show runs.
         AdLoader childLoader = next.deriveLoader(this.context, this.getHandler(), this.strategy, this.slotId, this.callback);
         childLoader.setChain(this);
         childLoader.show(activity, index);
      } else {
         prevInfo = this.logTag;
         builder = new StringBuilder();
         builder.append(prevInfo);
         builder.append(StringDecoder.decode(""));
         // No successful load has been recorded, so showing is refused with -500.
         this.notifyCallback(new AdError2(-500, StringDecoder.decode("")));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

   }

   @Override
   public void startChain() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

   }

   @Override
   public AdLoader pollFirst(boolean allowFallback) {
      long startTime = System.currentTimeMillis();
      if (this.loaded) {
         AdLoader loader = this.head;
         if (loader != null) {
            // With a head present this returns the loader after the head, not the head itself, and
            // that may be null.
            AdLoader next = loader.getNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387275L) {
               System.out.println(elapsed + "");
            }

            return next;
         }

         // With no head and fallback disallowed, null is returned without any search.
         if (!allowFallback) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387275L) {
               System.out.println(elapsed + "");
            }

            return null;
         }

         // Fallback searches with false as the sticky argument, reinserts the loader it finds, and
         // returns whatever peekHead then gives.
         AdLoader fallbackLoader = this.findFirstLoader(false);
         if (fallbackLoader != null) {
            String prevInfo = this.logTag;
            StringBuilder builder = new StringBuilder();
            builder.append(prevInfo);
            builder.append(StringDecoder.decode(""));
            builder.append(fallbackLoader.getKey());
            this.reinsert(fallbackLoader);
            AdLoader head = this.peekHead();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387275L) {
               System.out.println(elapsed + "");
            }

            return head;
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722851387275L) {
         System.out.println(elapsed + "");
      }

      return null;
   }
}
