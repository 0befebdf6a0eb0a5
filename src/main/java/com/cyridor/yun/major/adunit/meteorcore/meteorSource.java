/*
 * Ad source for this network: it reports its source type and initialises once, through a record
 * store set up by CacheFacade. Both init overloads run initWithCallback, the two-argument form
 * with a null callback. Initialisation is skipped when isReady() already holds. Otherwise the
 * store is built from the config's reward loader class and config key. When the store reports
 * success, the source marks itself initialised through initSucceed, and only then is the callback,
 * if any, given true.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import unnamed.AdConfig2;
import unnamed.AdSlot3;
import unnamed.CacheFacade;
import unnamed.Config;
import unnamed.InitCallback;
import unnamed.StringDecoder;

public class meteorSource extends AdSlot3 {
    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();
        String sourceType = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379462L) {
            System.out.println(elapsed + "");
        }
        return sourceType;
    }

    @Override
    public void init(Context context, AdConfig2 adConfig, InitCallback initCallback) {
        long startTime = System.currentTimeMillis();
        this.initWithCallback(context, adConfig, initCallback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379462L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shared body of both init overloads; being final, subclasses cannot alter the ready check or
     * the store setup.
     */
    public final void initWithCallback(Context context, AdConfig2 adConfig, InitCallback initCallback) {
        long startTime = System.currentTimeMillis();
        // Nothing to do once the source has been initialised
        if (this.isReady()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1722851379462L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // adConfig is used with no null check, so a null config throws here.
        String loaderClass = adConfig.rewardLoaderClass();
        StringDecoder.decode("");
        new StringBuilder(StringDecoder.decode("")).append(loaderClass);
        // Readiness is recorded only inside onSuccess, so whether isReady holds when this method
        // returns depends on when initStore calls it back. Within this source the callback is
        // reached only from onSuccess.
        CacheFacade.initStore(context, CacheFacade.newRecordStore().withLoaderClass(loaderClass).withConfigKey(adConfig.getConfigKey()).build(), new CacheFacade.StoreCallback(){

            @Override
            public void onSuccess() {
                long startTime = System.currentTimeMillis();
                // Marked ready before the callback runs, so a listener that checks isReady inside
                // onResult already sees the source as initialised.
                meteorSource.this.initSucceed();
                // The callback is null when init came through the two-argument overload.
                if (initCallback != null) {
                    initCallback.onResult(true, null);
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1722851379462L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379462L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void init(Context context, AdConfig2 adConfig) {
        long startTime = System.currentTimeMillis();
        this.initWithCallback(context, adConfig, null);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379462L) {
            System.out.println(elapsed + "");
        }
    }
}
