/*
 * Creates an ad loader for a slot only when the slot's source type matches this network's own
 * type, compared without regard to case. The source type comes from the ad source, and is empty
 * when the source is null. The ad type comes from the position config, and stays -1 when that is
 * null. A matching request goes to LoaderFactory unchanged and its result, which may be null, is
 * returned; any other source type gets null.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdCallback;
import unnamed.AdListener3;
import unnamed.AdLoaderGenerator;
import unnamed.AdSlot3;
import unnamed.LoaderFactory;
import unnamed.StringDecoder;

public class meteorAdLoaderGenerator
        implements AdLoaderGenerator {
    public static final String textConstant = StringDecoder.decode("");

    @Override
    public AdLoader createLoader(Context context, AdSlot3 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdCallback adCallback, String positionId) {
        long startTime = System.currentTimeMillis();
        // A null ad source falls back to an empty type rather than throwing, so the type check
        // below can still run.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // -1 stands for "no position config"; it is only used when building text, never to choose
        // a loader.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        StringBuilder keyBuilder = new StringBuilder(StringDecoder.decode("")).append(positionId).append(StringDecoder.decode(""));
        StringBuilder sourceBuilder = new StringBuilder(StringDecoder.decode("")).append(sourceType).append(StringDecoder.decode("")).append(adType);
        // Only this network's own source type gets a loader here
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            String sourceMessage = new StringBuilder(StringDecoder.decode("")).append(sourceType).append(StringDecoder.decode("")).toString();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1722851379461L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        // All six arguments pass through as given, so null listeners or callbacks reach the
        // factory unchanged, and a null loader from it goes back to the caller.
        AdLoader adLoader = LoaderFactory.createLoader(context, adSource, positionConfigItem, adListener, adCallback, positionId);
        StringBuilder keyBuilder2 = (adLoader != null) ? new StringBuilder(StringDecoder.decode("")).append(adLoader.getClass().getSimpleName()) : new StringBuilder(StringDecoder.decode("")).append(adType).append(StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379461L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }
}
