/*
 * Wraps one interstitial ("interaction") ad slot on top of AbstractAdWrapper: loadAd3 asks
 * AdLoadObtain for a handle, showAd displays the stored handle in an Activity, and the platform
 * callbacks are relayed to the AdListener3 held in the inherited adData field. The static helpers
 * take the wrapper explicitly and each reads or writes exactly one inherited field (adData,
 * adTitle, adSubtitle, adCode, interactionAd) or calls one inherited method; the callbacks reach
 * all shared state through them. The order that matters is load first, then show: interactionAd is
 * filled only when the loader reports a cached handle, and showAd does nothing while it is still
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Also reports INTERACTION as its source type, says caching is enabled and exposes the loaded
 * handle's extra info as its JSON config.
 */
public class InteractionAdWrapper extends AbstractAdWrapper {

    /**
     * The loaded handle. It is set only through setInteractionAd from the onCached path in loadAd3
     * and read by showAd and getJsonConfig; while it is null, showAd is a no-op and getJsonConfig
     * returns null.
     */
    public InteractionAdHandle interactionAd;

    /**
     * Hands every argument straight to AbstractAdWrapper; nothing is loaded here, so interactionAd
     * stays null until loadAd3 delivers a cached handle.
     */
    public InteractionAdWrapper(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem item,
                                AdListener3 mListener, AdCallback mCallBack, String positionKey) {
        super(context, adSlot, item, mListener, mCallBack, positionKey);
    }
    
    /**
     * Returns the inherited adData with no null check of its own. onAdShown calls it only after
     * getAdDataForClose, which reads the same field, has found it non-null.
     */
    public static AdListener3 getAdDataSnapshot(InteractionAdWrapper wrapper) {
        long obfAdStart1_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd1_1 = System.currentTimeMillis();
        long obfAdDuration1_1 = obfAdEnd1_1 - obfAdStart1_1;
        if (obfAdDuration1_1 > 1722851379448L) {
            System.out.println(obfAdDuration1_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData uncast; onPlayError casts the result to AdCallback3 only after
     * getAdDataForPlay, reading the same field, passed an instanceof test, so that cast cannot
     * fail while the field is unchanged.
     */
    public static AdListener3 getAdDataForListener(InteractionAdWrapper wrapper) {
        long obfAdStart2_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd2_1 = System.currentTimeMillis();
        long obfAdDuration2_1 = obfAdEnd2_1 - obfAdStart2_1;
        if (obfAdDuration2_1 > 1722851379448L) {
            System.out.println(obfAdDuration2_1 + "");
        }
        return result;
    }
    
    /**
     * Passes the text to the inherited recordError; onAdError uses it with the platform code and
     * message joined into one string.
     */
    public static void setErrorMessage(InteractionAdWrapper wrapper, String errorMsg) {
        long obfAdStart3_1 = System.currentTimeMillis();
        wrapper.recordError(errorMsg);
        long obfAdEnd3_1 = System.currentTimeMillis();
        long obfAdDuration3_1 = obfAdEnd3_1 - obfAdStart3_1;
        if (obfAdDuration3_1 > 1722851379449L) {
            System.out.println(obfAdDuration3_1 + "");
        }
    }
    
    /**
     * Returns adTitle as stored, possibly null; onAdClicked appends it to its text, where Java
     * string concatenation turns a null into the four letters "null" instead of throwing.
     */
    public static String getAdTitleForLog(InteractionAdWrapper wrapper) {
        long obfAdStart4_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd4_1 = System.currentTimeMillis();
        long obfAdDuration4_1 = obfAdEnd4_1 - obfAdStart4_1;
        if (obfAdDuration4_1 > 1722851379448L) {
            System.out.println(obfAdDuration4_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onAdClosed calls it first and ignores the result, so it has no effect on
     * what onAdClosed does.
     */
    public static String getAdSubtitleForLog(InteractionAdWrapper wrapper) {
        long obfAdStart5_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd5_1 = System.currentTimeMillis();
        long obfAdDuration5_1 = obfAdEnd5_1 - obfAdStart5_1;
        if (obfAdDuration5_1 > 1722851379448L) {
            System.out.println(obfAdDuration5_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onAdClicked calls it and discards the value before assembling its text.
     */
    public static String getAdSubtitleForClick(InteractionAdWrapper wrapper) {
        long obfAdStart6_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd6_1 = System.currentTimeMillis();
        long obfAdDuration6_1 = obfAdEnd6_1 - obfAdStart6_1;
        if (obfAdDuration6_1 > 1722851379448L) {
            System.out.println(obfAdDuration6_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData; onHandleReady uses it only as the null guard before notifying the listener
     * through getAdDataForLoaded, which reads the same field.
     */
    public static AdListener3 getAdDataForLoad(InteractionAdWrapper wrapper) {
        long obfAdStart7_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd7_1 = System.currentTimeMillis();
        long obfAdDuration7_1 = obfAdEnd7_1 - obfAdStart7_1;
        if (obfAdDuration7_1 > 1722851379448L) {
            System.out.println(obfAdDuration7_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onAdShown calls it and discards the value.
     */
    public static String getAdSubtitleForClose(InteractionAdWrapper wrapper) {
        long obfAdStart8_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd8_1 = System.currentTimeMillis();
        long obfAdDuration8_1 = obfAdEnd8_1 - obfAdStart8_1;
        if (obfAdDuration8_1 > 1722851379448L) {
            System.out.println(obfAdDuration8_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; onHandleReady appends it after the ad code in the text built once a cached
     * handle arrives.
     */
    public static String getAdTitleForLoad(InteractionAdWrapper wrapper) {
        long obfAdStart9_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd9_1 = System.currentTimeMillis();
        long obfAdDuration9_1 = obfAdEnd9_1 - obfAdStart9_1;
        if (obfAdDuration9_1 > 1722851379448L) {
            System.out.println(obfAdDuration9_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onPlayError places it first in its text, and a null code is rendered as
     * "null" by concatenation.
     */
    public static String getAdCodeText(InteractionAdWrapper wrapper) {
        long obfAdStart10_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd10_1 = System.currentTimeMillis();
        long obfAdDuration10_1 = obfAdEnd10_1 - obfAdStart10_1;
        if (obfAdDuration10_1 > 1722851379448L) {
            System.out.println(obfAdDuration10_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; onVideoComplete appends it after the ad code.
     */
    public static String getAdTitleForVideo(InteractionAdWrapper wrapper) {
        long obfAdStart11_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd11_1 = System.currentTimeMillis();
        long obfAdDuration11_1 = obfAdEnd11_1 - obfAdStart11_1;
        if (obfAdDuration11_1 > 1722851379449L) {
            System.out.println(obfAdDuration11_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData for the null guard in onAdShown; the listener call that follows goes through
     * getAdDataSnapshot.
     */
    public static AdListener3 getAdDataForClose(InteractionAdWrapper wrapper) {
        long obfAdStart12_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd12_1 = System.currentTimeMillis();
        long obfAdDuration12_1 = obfAdEnd12_1 - obfAdStart12_1;
        if (obfAdDuration12_1 > 1722851379448L) {
            System.out.println(obfAdDuration12_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onVideoComplete calls it and discards the value.
     */
    public static String getAdSubtitleForVideo(InteractionAdWrapper wrapper) {
        long obfAdStart13_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd13_1 = System.currentTimeMillis();
        long obfAdDuration13_1 = obfAdEnd13_1 - obfAdStart13_1;
        if (obfAdDuration13_1 > 1722851379449L) {
            System.out.println(obfAdDuration13_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData; onPlayError calls onFallback on it when the listener is present but does not
     * implement AdCallback3.
     */
    public static AdListener3 getAdDataForSkip(InteractionAdWrapper wrapper) {
        long obfAdStart14_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd14_1 = System.currentTimeMillis();
        long obfAdDuration14_1 = obfAdEnd14_1 - obfAdStart14_1;
        if (obfAdDuration14_1 > 1722851379448L) {
            System.out.println(obfAdDuration14_1 + "");
        }
        return result;
    }
    
    /**
     * Passes the text to the inherited recordMessage. Only the load failure path calls it, after
     * releaseAd, with the error code and message joined together.
     */
    public static void setAdMessage(InteractionAdWrapper wrapper, String msg) {
        long obfAdStart15_1 = System.currentTimeMillis();
        wrapper.recordMessage(msg);
        long obfAdEnd15_1 = System.currentTimeMillis();
        long obfAdDuration15_1 = obfAdEnd15_1 - obfAdStart15_1;
        if (obfAdDuration15_1 > 1722851379448L) {
            System.out.println(obfAdDuration15_1 + "");
        }
    }
    
    /**
     * Returns adSubtitle; onHandleReady calls it and discards the value.
     */
    public static String getAdSubtitleForShow(InteractionAdWrapper wrapper) {
        long obfAdStart16_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd16_1 = System.currentTimeMillis();
        long obfAdDuration16_1 = obfAdEnd16_1 - obfAdStart16_1;
        if (obfAdDuration16_1 > 1722851379448L) {
            System.out.println(obfAdDuration16_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; onAdError appends it after the ad code.
     */
    public static String getAdTitleForClick(InteractionAdWrapper wrapper) {
        long obfAdStart17_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd17_1 = System.currentTimeMillis();
        long obfAdDuration17_1 = obfAdEnd17_1 - obfAdStart17_1;
        if (obfAdDuration17_1 > 1722851379449L) {
            System.out.println(obfAdDuration17_1 + "");
        }
        return result;
    }
    
    /**
     * Stores the handle into interactionAd and returns the same value, so a caller could chain the
     * assignment; onHandleReady ignores the return value.
     */
    public static InteractionAdHandle setInteractionAd(InteractionAdWrapper wrapper, InteractionAdHandle value) {
        long obfAdStart18_1 = System.currentTimeMillis();
        wrapper.interactionAd = value;
        long obfAdEnd18_1 = System.currentTimeMillis();
        long obfAdDuration18_1 = obfAdEnd18_1 - obfAdStart18_1;
        if (obfAdDuration18_1 > 1722851379448L) {
            System.out.println(obfAdDuration18_1 + "");
        }
        return value;
    }
    
    /**
     * Returns adData; onVideoSkip calls onSkippedVideo on it after getAdDataForVideoSkip found the
     * field non-null.
     */
    public static AdListener3 getAdDataForVideo(InteractionAdWrapper wrapper) {
        long obfAdStart19_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd19_1 = System.currentTimeMillis();
        long obfAdDuration19_1 = obfAdEnd19_1 - obfAdStart19_1;
        if (obfAdDuration19_1 > 1722851379449L) {
            System.out.println(obfAdDuration19_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onVideoSkip calls it and discards the value.
     */
    public static String getAdSubtitleForSkip(InteractionAdWrapper wrapper) {
        long obfAdStart20_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd20_1 = System.currentTimeMillis();
        long obfAdDuration20_1 = obfAdEnd20_1 - obfAdStart20_1;
        if (obfAdDuration20_1 > 1722851379449L) {
            System.out.println(obfAdDuration20_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData for the outer null guard in onPlayError, which decides whether any listener
     * is told about the playback error.
     */
    public static AdListener3 getAdDataForShow(InteractionAdWrapper wrapper) {
        long obfAdStart21_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd21_1 = System.currentTimeMillis();
        long obfAdDuration21_1 = obfAdEnd21_1 - obfAdStart21_1;
        if (obfAdDuration21_1 > 1722851379448L) {
            System.out.println(obfAdDuration21_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; onAdClosed appends it after the ad code.
     */
    public static String getAdTitleForClose(InteractionAdWrapper wrapper) {
        long obfAdStart22_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd22_1 = System.currentTimeMillis();
        long obfAdDuration22_1 = obfAdEnd22_1 - obfAdStart22_1;
        if (obfAdDuration22_1 > 1722851379448L) {
            System.out.println(obfAdDuration22_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData for the null guard in onAdClicked; the click is then forwarded through
     * getAdDataForError.
     */
    public static AdListener3 getAdDataForClick(InteractionAdWrapper wrapper) {
        long obfAdStart23_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd23_1 = System.currentTimeMillis();
        long obfAdDuration23_1 = obfAdEnd23_1 - obfAdStart23_1;
        if (obfAdDuration23_1 > 1722851379448L) {
            System.out.println(obfAdDuration23_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onAdClicked places it first in its text.
     */
    public static String getAdCodeForClick(InteractionAdWrapper wrapper) {
        long obfAdStart24_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd24_1 = System.currentTimeMillis();
        long obfAdDuration24_1 = obfAdEnd24_1 - obfAdStart24_1;
        if (obfAdDuration24_1 > 1722851379448L) {
            System.out.println(obfAdDuration24_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData for the null guard in onVideoComplete before onAction is sent.
     */
    public static AdListener3 getAdDataForVideoEnd(InteractionAdWrapper wrapper) {
        long obfAdStart25_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd25_1 = System.currentTimeMillis();
        long obfAdDuration25_1 = obfAdEnd25_1 - obfAdStart25_1;
        if (obfAdDuration25_1 > 1722851379449L) {
            System.out.println(obfAdDuration25_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData for the null guard in onAdClosed; when it is null neither close notification
     * is sent.
     */
    public static AdListener3 getAdDataForCallback(InteractionAdWrapper wrapper) {
        long obfAdStart26_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd26_1 = System.currentTimeMillis();
        long obfAdDuration26_1 = obfAdEnd26_1 - obfAdStart26_1;
        if (obfAdDuration26_1 > 1722851379448L) {
            System.out.println(obfAdDuration26_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; bindHandle, the onSuccess path, appends it after the ad code.
     */
    public static String getAdTitleForShow(InteractionAdWrapper wrapper) {
        long obfAdStart27_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd27_1 = System.currentTimeMillis();
        long obfAdDuration27_1 = obfAdEnd27_1 - obfAdStart27_1;
        if (obfAdDuration27_1 > 1722851379448L) {
            System.out.println(obfAdDuration27_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onVideoStart calls it and discards the value.
     */
    public static String getAdSubtitleForStart(InteractionAdWrapper wrapper) {
        long obfAdStart28_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd28_1 = System.currentTimeMillis();
        long obfAdDuration28_1 = obfAdEnd28_1 - obfAdStart28_1;
        if (obfAdDuration28_1 > 1722851379449L) {
            System.out.println(obfAdDuration28_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData for the null guard in onVideoSkip.
     */
    public static AdListener3 getAdDataForVideoSkip(InteractionAdWrapper wrapper) {
        long obfAdStart29_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd29_1 = System.currentTimeMillis();
        long obfAdDuration29_1 = obfAdEnd29_1 - obfAdStart29_1;
        if (obfAdDuration29_1 > 1722851379449L) {
            System.out.println(obfAdDuration29_1 + "");
        }
        return result;
    }
    
    /**
     * Passes the text to recordError; onPlayError calls it before notifying the listener, so the
     * error is recorded even when adData is null.
     */
    public static void setAdError(InteractionAdWrapper wrapper, String error) {
        long obfAdStart30_1 = System.currentTimeMillis();
        wrapper.recordError(error);
        long obfAdEnd30_1 = System.currentTimeMillis();
        long obfAdDuration30_1 = obfAdEnd30_1 - obfAdStart30_1;
        if (obfAdDuration30_1 > 1722851379448L) {
            System.out.println(obfAdDuration30_1 + "");
        }
    }
    
    /**
     * Returns adData; onVideoComplete calls onAction on it, so finishing the video is reported to
     * the listener as an action.
     */
    public static AdListener3 getAdDataForAction(InteractionAdWrapper wrapper) {
        long obfAdStart31_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd31_1 = System.currentTimeMillis();
        long obfAdDuration31_1 = obfAdEnd31_1 - obfAdStart31_1;
        if (obfAdDuration31_1 > 1722851379449L) {
            System.out.println(obfAdDuration31_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData; onAdClosed calls onAdClosed on it as the second of its two notifications.
     */
    public static AdListener3 getAdDataForDismiss(InteractionAdWrapper wrapper) {
        long obfAdStart32_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd32_1 = System.currentTimeMillis();
        long obfAdDuration32_1 = obfAdEnd32_1 - obfAdStart32_1;
        if (obfAdDuration32_1 > 1722851379448L) {
            System.out.println(obfAdDuration32_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; bindHandle calls it and discards the value.
     */
    public static String getAdSubtitleForLoad(InteractionAdWrapper wrapper) {
        long obfAdStart33_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd33_1 = System.currentTimeMillis();
        long obfAdDuration33_1 = obfAdEnd33_1 - obfAdStart33_1;
        if (obfAdDuration33_1 > 1722851379448L) {
            System.out.println(obfAdDuration33_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; the load onFail callback appends it after the ad code in its failure text.
     */
    public static String getAdTitleForDismiss(InteractionAdWrapper wrapper) {
        long obfAdStart34_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd34_1 = System.currentTimeMillis();
        long obfAdDuration34_1 = obfAdEnd34_1 - obfAdStart34_1;
        if (obfAdDuration34_1 > 1722851379448L) {
            System.out.println(obfAdDuration34_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData; onAdClosed calls onCloseAd on it first, before onAdClosed.
     */
    public static AdListener3 getAdDataForCloseAd(InteractionAdWrapper wrapper) {
        long obfAdStart35_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd35_1 = System.currentTimeMillis();
        long obfAdDuration35_1 = obfAdEnd35_1 - obfAdStart35_1;
        if (obfAdDuration35_1 > 1722851379448L) {
            System.out.println(obfAdDuration35_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; onPlayError appends it after the ad code.
     */
    public static String getAdTitleForSkip(InteractionAdWrapper wrapper) {
        long obfAdStart36_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd36_1 = System.currentTimeMillis();
        long obfAdDuration36_1 = obfAdEnd36_1 - obfAdStart36_1;
        if (obfAdDuration36_1 > 1722851379448L) {
            System.out.println(obfAdDuration36_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; the load onFail callback calls it and discards the value.
     */
    public static String getAdSubtitleForFail(InteractionAdWrapper wrapper) {
        long obfAdStart37_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd37_1 = System.currentTimeMillis();
        long obfAdDuration37_1 = obfAdEnd37_1 - obfAdStart37_1;
        if (obfAdDuration37_1 > 1722851379448L) {
            System.out.println(obfAdDuration37_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onVideoSkip places it first in its text.
     */
    public static String getAdCodeForSkip(InteractionAdWrapper wrapper) {
        long obfAdStart38_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd38_1 = System.currentTimeMillis();
        long obfAdDuration38_1 = obfAdEnd38_1 - obfAdStart38_1;
        if (obfAdDuration38_1 > 1722851379449L) {
            System.out.println(obfAdDuration38_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onHandleReady places it first in its text.
     */
    public static String getAdCodeForLoad(InteractionAdWrapper wrapper) {
        long obfAdStart39_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd39_1 = System.currentTimeMillis();
        long obfAdDuration39_1 = obfAdEnd39_1 - obfAdStart39_1;
        if (obfAdDuration39_1 > 1722851379448L) {
            System.out.println(obfAdDuration39_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onAdError places it first in its text.
     */
    public static String getAdCodeForVideo(InteractionAdWrapper wrapper) {
        long obfAdStart40_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd40_1 = System.currentTimeMillis();
        long obfAdDuration40_1 = obfAdEnd40_1 - obfAdStart40_1;
        if (obfAdDuration40_1 > 1722851379449L) {
            System.out.println(obfAdDuration40_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData for the instanceof AdCallback3 test in onPlayError that picks between onError
     * and onFallback.
     */
    public static AdListener3 getAdDataForPlay(InteractionAdWrapper wrapper) {
        long obfAdStart41_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd41_1 = System.currentTimeMillis();
        long obfAdDuration41_1 = obfAdEnd41_1 - obfAdStart41_1;
        if (obfAdDuration41_1 > 1722851379448L) {
            System.out.println(obfAdDuration41_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; bindHandle places it first in its text.
     */
    public static String getAdCodeForAdLoad(InteractionAdWrapper wrapper) {
        long obfAdStart42_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd42_1 = System.currentTimeMillis();
        long obfAdDuration42_1 = obfAdEnd42_1 - obfAdStart42_1;
        if (obfAdDuration42_1 > 1722851379448L) {
            System.out.println(obfAdDuration42_1 + "");
        }
        return result;
    }
    
    /**
     * Calls the inherited release on the wrapper; only the load onFail callback uses it, and it
     * runs before the failure message is recorded.
     */
    public static void releaseAd(InteractionAdWrapper wrapper) {
        long obfAdStart43_1 = System.currentTimeMillis();
        wrapper.release();
        long obfAdEnd43_1 = System.currentTimeMillis();
        long obfAdDuration43_1 = obfAdEnd43_1 - obfAdStart43_1;
        if (obfAdDuration43_1 > 1722851379448L) {
            System.out.println(obfAdDuration43_1 + "");
        }
    }
    
    /**
     * Returns adTitle; onAdShown appends it after the ad code.
     */
    public static String getAdTitleForVideoEnd(InteractionAdWrapper wrapper) {
        long obfAdStart44_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd44_1 = System.currentTimeMillis();
        long obfAdDuration44_1 = obfAdEnd44_1 - obfAdStart44_1;
        if (obfAdDuration44_1 > 1722851379448L) {
            System.out.println(obfAdDuration44_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData; onHandleReady calls onAdLoaded on it once the handle has been stored, so the
     * listener can call showAd straight away.
     */
    public static AdListener3 getAdDataForLoaded(InteractionAdWrapper wrapper) {
        long obfAdStart45_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd45_1 = System.currentTimeMillis();
        long obfAdDuration45_1 = obfAdEnd45_1 - obfAdStart45_1;
        if (obfAdDuration45_1 > 1722851379448L) {
            System.out.println(obfAdDuration45_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; onVideoSkip appends it after the ad code.
     */
    public static String getAdTitleForFail(InteractionAdWrapper wrapper) {
        long obfAdStart46_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd46_1 = System.currentTimeMillis();
        long obfAdDuration46_1 = obfAdEnd46_1 - obfAdStart46_1;
        if (obfAdDuration46_1 > 1722851379449L) {
            System.out.println(obfAdDuration46_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adTitle; onVideoStart appends it after the ad code.
     */
    public static String getAdTitleForStart(InteractionAdWrapper wrapper) {
        long obfAdStart47_1 = System.currentTimeMillis();
        String result = wrapper.adTitle;
        long obfAdEnd47_1 = System.currentTimeMillis();
        long obfAdDuration47_1 = obfAdEnd47_1 - obfAdStart47_1;
        if (obfAdDuration47_1 > 1722851379449L) {
            System.out.println(obfAdDuration47_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onAdClosed places it first in its text.
     */
    public static String getAdCodeForShow(InteractionAdWrapper wrapper) {
        long obfAdStart48_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd48_1 = System.currentTimeMillis();
        long obfAdDuration48_1 = obfAdEnd48_1 - obfAdStart48_1;
        if (obfAdDuration48_1 > 1722851379448L) {
            System.out.println(obfAdDuration48_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onVideoStart places it first in its text.
     */
    public static String getAdCodeForStart(InteractionAdWrapper wrapper) {
        long obfAdStart49_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd49_1 = System.currentTimeMillis();
        long obfAdDuration49_1 = obfAdEnd49_1 - obfAdStart49_1;
        if (obfAdDuration49_1 > 1722851379449L) {
            System.out.println(obfAdDuration49_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onVideoComplete places it first in its text.
     */
    public static String getAdCodeForVideoEnd(InteractionAdWrapper wrapper) {
        long obfAdStart50_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd50_1 = System.currentTimeMillis();
        long obfAdDuration50_1 = obfAdEnd50_1 - obfAdStart50_1;
        if (obfAdDuration50_1 > 1722851379449L) {
            System.out.println(obfAdDuration50_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onPlayError calls it and discards the value.
     */
    public static String getAdSubtitleForCloseAd(InteractionAdWrapper wrapper) {
        long obfAdStart51_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd51_1 = System.currentTimeMillis();
        long obfAdDuration51_1 = obfAdEnd51_1 - obfAdStart51_1;
        if (obfAdDuration51_1 > 1722851379448L) {
            System.out.println(obfAdDuration51_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; onAdShown places it first in its text.
     */
    public static String getAdCodeForClose(InteractionAdWrapper wrapper) {
        long obfAdStart52_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd52_1 = System.currentTimeMillis();
        long obfAdDuration52_1 = obfAdEnd52_1 - obfAdStart52_1;
        if (obfAdDuration52_1 > 1722851379448L) {
            System.out.println(obfAdDuration52_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adCode; the load onFail callback places it first in its text.
     */
    public static String getAdCodeForFail(InteractionAdWrapper wrapper) {
        long obfAdStart53_1 = System.currentTimeMillis();
        String result = wrapper.adCode;
        long obfAdEnd53_1 = System.currentTimeMillis();
        long obfAdDuration53_1 = obfAdEnd53_1 - obfAdStart53_1;
        if (obfAdDuration53_1 > 1722851379448L) {
            System.out.println(obfAdDuration53_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adSubtitle; onAdError calls it and discards the value.
     */
    public static String getAdSubtitleForPlay(InteractionAdWrapper wrapper) {
        long obfAdStart54_1 = System.currentTimeMillis();
        String result = wrapper.adSubtitle;
        long obfAdEnd54_1 = System.currentTimeMillis();
        long obfAdDuration54_1 = obfAdEnd54_1 - obfAdStart54_1;
        if (obfAdDuration54_1 > 1722851379449L) {
            System.out.println(obfAdDuration54_1 + "");
        }
        return result;
    }
    
    /**
     * Returns adData; onAdClicked calls onAdClicked on it after getAdDataForClick found the field
     * non-null.
     */
    public static AdListener3 getAdDataForError(InteractionAdWrapper wrapper) {
        long obfAdStart55_1 = System.currentTimeMillis();
        AdListener3 result = wrapper.adData;
        long obfAdEnd55_1 = System.currentTimeMillis();
        long obfAdDuration55_1 = obfAdEnd55_1 - obfAdStart55_1;
        if (obfAdDuration55_1 > 1722851379448L) {
            System.out.println(obfAdDuration55_1 + "");
        }
        return result;
    }

    /**
     * Asks the AdLoadObtain singleton for an ad under mPositionKey with the request from
     * buildRequest, and gets the outcome through the anonymous AdLoadListener. The call returns
     * without waiting, and only onCached stores a handle, so showAd has nothing to show until that
     * callback has run.
     */
    @Override
    public void loadAd3() {
        long obfAdStart56_1 = System.currentTimeMillis();
        AdLoadObtain.getInstance().newIndexStore(mPositionKey, buildRequest(), new AdLoadListener() {
            // Load failure: the wrapper is released, then the code and message are recorded
            // together through setAdMessage. For example, code 3 and message "timeout" yield "3",
            // then the decoded separator, then "timeout". adData is not notified on this path.
            @Override
            public void onFail(int code, String msg) {
                long obfAdStart56_2 = System.currentTimeMillis();
                getAdSubtitleForFail(InteractionAdWrapper.this);
                String logMsg = StringDecoder.decode("") +
                                getAdCodeForFail(InteractionAdWrapper.this) + 
                                StringDecoder.decode("") +
                                getAdTitleForDismiss(InteractionAdWrapper.this) + 
                                StringDecoder.decode("") + code +
                                StringDecoder.decode("") + msg;
                releaseAd(InteractionAdWrapper.this);
                setAdMessage(InteractionAdWrapper.this, code + StringDecoder.decode("") + msg);
                long obfAdEnd56_2 = System.currentTimeMillis();
                long obfAdDuration56_2 = obfAdEnd56_2 - obfAdStart56_2;
                if (obfAdDuration56_2 > 1722851379446L) {
                    System.out.println(obfAdDuration56_2 + "");
                }
            }

            // onSuccess casts the handle to InteractionAdHandle, so a handle of any other type
            // throws ClassCastException. bindHandle only assembles text and never assigns
            // interactionAd.
            @Override
            public void onSuccess(BaseAdHandle handle) {
                long obfAdStart56_3 = System.currentTimeMillis();
                bindHandle((InteractionAdHandle) handle);
                long obfAdEnd56_3 = System.currentTimeMillis();
                long obfAdDuration56_3 = obfAdEnd56_3 - obfAdStart56_3;
                if (obfAdDuration56_3 > 1722851379446L) {
                    System.out.println(obfAdDuration56_3 + "");
                }
            }

            // onCached is the path that makes the ad showable: it casts the handle and passes it
            // to onHandleReady.
            @Override
            public void onCached(BaseAdHandle handle) {
                long obfAdStart56_4 = System.currentTimeMillis();
                onHandleReady((InteractionAdHandle) handle);
                long obfAdEnd56_4 = System.currentTimeMillis();
                long obfAdDuration56_4 = obfAdEnd56_4 - obfAdStart56_4;
                if (obfAdDuration56_4 > 1722851379446L) {
                    System.out.println(obfAdDuration56_4 + "");
                }
            }

            // A helper inside the anonymous listener, not an override, reachable only from
            // onCached.
            public void onHandleReady(InteractionAdHandle handle) {
                long obfAdStart56_5 = System.currentTimeMillis();
                getAdSubtitleForShow(InteractionAdWrapper.this);
                String logMsg = StringDecoder.decode("") +
                                getAdCodeForLoad(InteractionAdWrapper.this) + 
                                StringDecoder.decode("") +
                                getAdTitleForLoad(InteractionAdWrapper.this);
                // The handle must be stored before onAdLoaded fires; a listener that calls showAd
                // from onAdLoaded would otherwise find interactionAd null and nothing would be
                // shown.
                setInteractionAd(InteractionAdWrapper.this, handle);
                if (getAdDataForLoad(InteractionAdWrapper.this) != null) {
                    getAdDataForLoaded(InteractionAdWrapper.this).onAdLoaded();
                }
                long obfAdEnd56_5 = System.currentTimeMillis();
                long obfAdDuration56_5 = obfAdEnd56_5 - obfAdStart56_5;
                if (obfAdDuration56_5 > 1722851379446L) {
                    System.out.println(obfAdDuration56_5 + "");
                }
            }

            // A helper reached only from onSuccess. It reads the code, title and subtitle but
            // leaves interactionAd and adData untouched, so no load is reported to the listener on
            // this path.
            public void bindHandle(InteractionAdHandle handle) {
                long obfAdStart56_6 = System.currentTimeMillis();
                getAdSubtitleForLoad(InteractionAdWrapper.this);
                String logMsg = StringDecoder.decode("") +
                                  getAdCodeForAdLoad(InteractionAdWrapper.this) +   
                                  StringDecoder.decode("") +
                                  getAdTitleForShow(InteractionAdWrapper.this);
                long obfAdEnd56_6 = System.currentTimeMillis();
                long obfAdDuration56_6 = obfAdEnd56_6 - obfAdStart56_6;
                if (obfAdDuration56_6 > 1722851379446L) {
                    System.out.println(obfAdDuration56_6 + "");
                }
            }
        });
        long obfAdEnd56_1 = System.currentTimeMillis();
        long obfAdDuration56_1 = obfAdEnd56_1 - obfAdStart56_1;
        if (obfAdDuration56_1 > 1722851379447L) {
            System.out.println(obfAdDuration56_1 + "");
        }
    }

    /**
     * Always answers true, telling the base class that this ad type takes part in caching; the
     * load path above relies on onCached to deliver the handle.
     */
    @Override
    public boolean isCacheEnabled() {
        long obfAdStart57_1 = System.currentTimeMillis();
        long obfAdEnd57_1 = System.currentTimeMillis();
        long obfAdDuration57_1 = obfAdEnd57_1 - obfAdStart57_1;
        if (obfAdDuration57_1 > 1722851379447L) {
            System.out.println(obfAdDuration57_1 + "");
        }
        return true;
    }

    /**
     * Shows the stored interstitial in the given Activity. It silently does nothing when no handle
     * is loaded or the activity is null, and it never reports that case to adData.
     */
    @Override
    public void showAd(Activity activity) {
        long obfAdStart58_1 = System.currentTimeMillis();
        if (interactionAd != null && activity != null) {
            // Statistics are bound only when a statistics bean exists; the handle receives its
            // stat id together with the inherited ecpm value.
            if (getStatisticsAdBean() != null) {
                interactionAd.bindStatistics(getStatisticsAdBean().getStatId(), ecpm);
            }
            // The listener is attached before show is called, so callbacks fired during or right
            // after show reach this wrapper. Every callback checks adData for null before
            // forwarding, except onAdError and onVideoStart, which never forward.
            interactionAd.setListener(new AdInteractionListener2() {
                @Override
                public void onAdShown() {
                    long obfAdStart58_2 = System.currentTimeMillis();
                    getAdSubtitleForClose(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                    getAdCodeForClose(InteractionAdWrapper.this) + 
                                    StringDecoder.decode("") +
                                    getAdTitleForVideoEnd(InteractionAdWrapper.this);
                    if (getAdDataForClose(InteractionAdWrapper.this) != null) {
                        getAdDataSnapshot(InteractionAdWrapper.this).onAdShow();
                    }
                    long obfAdEnd58_2 = System.currentTimeMillis();
                    long obfAdDuration58_2 = obfAdEnd58_2 - obfAdStart58_2;
                    if (obfAdDuration58_2 > 1722851379447L) {
                        System.out.println(obfAdDuration58_2 + "");
                    }
                }

                @Override
                public void onAdClicked() {
                    long obfAdStart58_3 = System.currentTimeMillis();
                    getAdSubtitleForClick(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                    getAdCodeForClick(InteractionAdWrapper.this) + 
                                    StringDecoder.decode("") +
                                    getAdTitleForLog(InteractionAdWrapper.this);
                    if (getAdDataForClick(InteractionAdWrapper.this) != null) {
                        getAdDataForError(InteractionAdWrapper.this).onAdClicked();
                    }
                    long obfAdEnd58_3 = System.currentTimeMillis();
                    long obfAdDuration58_3 = obfAdEnd58_3 - obfAdStart58_3;
                    if (obfAdDuration58_3 > 1722851379447L) {
                        System.out.println(obfAdDuration58_3 + "");
                    }
                }

                // Display error: it is only recorded through setErrorMessage and never passed on
                // to adData, unlike onPlayError below.
                @Override
                public void onAdError(int code, String msg) {
                    long obfAdStart58_4 = System.currentTimeMillis();
                    getAdSubtitleForPlay(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                    getAdCodeForVideo(InteractionAdWrapper.this) + 
                                    StringDecoder.decode("") +
                                    getAdTitleForClick(InteractionAdWrapper.this);
                    setErrorMessage(InteractionAdWrapper.this, code + StringDecoder.decode("") + msg);
                    long obfAdEnd58_4 = System.currentTimeMillis();
                    long obfAdDuration58_4 = obfAdEnd58_4 - obfAdStart58_4;
                    if (obfAdDuration58_4 > 1722851379447L) {
                        System.out.println(obfAdDuration58_4 + "");
                    }
                }

                // Closing sends two notifications in a fixed order, onCloseAd and then onAdClosed,
                // and both are skipped together when adData is null.
                @Override
                public void onAdClosed() {
                    long obfAdStart58_5 = System.currentTimeMillis();
                    getAdSubtitleForLog(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                    getAdCodeForShow(InteractionAdWrapper.this) + 
                                    StringDecoder.decode("") +
                                    getAdTitleForClose(InteractionAdWrapper.this);
                    
                    if (getAdDataForCallback(InteractionAdWrapper.this) != null) {
                        getAdDataForCloseAd(InteractionAdWrapper.this).onCloseAd();
                        getAdDataForDismiss(InteractionAdWrapper.this).onAdClosed();
                    }
                    long obfAdEnd58_5 = System.currentTimeMillis();
                    long obfAdDuration58_5 = obfAdEnd58_5 - obfAdStart58_5;
                    if (obfAdDuration58_5 > 1722851379447L) {
                        System.out.println(obfAdDuration58_5 + "");
                    }
                }

                // Video start is read for the code, title and subtitle, but nothing is recorded
                // and no listener is called.
                @Override
                public void onVideoStart() {
                    long obfAdStart58_6 = System.currentTimeMillis();
                    getAdSubtitleForStart(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                     getAdCodeForStart(InteractionAdWrapper.this) +
                                     StringDecoder.decode("") +
                                     getAdTitleForStart(InteractionAdWrapper.this);
                    long obfAdEnd58_6 = System.currentTimeMillis();
                    long obfAdDuration58_6 = obfAdEnd58_6 - obfAdStart58_6;
                    if (obfAdDuration58_6 > 1722851379447L) {
                        System.out.println(obfAdDuration58_6 + "");
                    }
                }

                // Video completion is forwarded to the listener as onAction, not as a separate
                // completion event.
                @Override
                public void onVideoComplete() {
                    long obfAdStart58_7 = System.currentTimeMillis();
                    getAdSubtitleForVideo(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                     getAdCodeForVideoEnd(InteractionAdWrapper.this) + 
                                     StringDecoder.decode("") +
                                    getAdTitleForVideo(InteractionAdWrapper.this);
                    if (getAdDataForVideoEnd(InteractionAdWrapper.this) != null) {
                        getAdDataForAction(InteractionAdWrapper.this).onAction();
                    }
                    long obfAdEnd58_7 = System.currentTimeMillis();
                    long obfAdDuration58_7 = obfAdEnd58_7 - obfAdStart58_7;
                    if (obfAdDuration58_7 > 1722851379447L) {
                        System.out.println(obfAdDuration58_7 + "");
                    }
                }

                @Override
                public void onVideoSkip() {
                    long obfAdStart58_8 = System.currentTimeMillis();
                    getAdSubtitleForSkip(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                    getAdCodeForSkip(InteractionAdWrapper.this) + 
                                    StringDecoder.decode("") +
                                    getAdTitleForFail(InteractionAdWrapper.this);
                    if (getAdDataForVideoSkip(InteractionAdWrapper.this) != null) {
                        getAdDataForVideo(InteractionAdWrapper.this).onSkippedVideo();
                    }
                    long obfAdEnd58_8 = System.currentTimeMillis();
                    long obfAdDuration58_8 = obfAdEnd58_8 - obfAdStart58_8;
                    if (obfAdDuration58_8 > 1722851379447L) {
                        System.out.println(obfAdDuration58_8 + "");
                    }
                }

                // Playback error: it is always recorded first. A listener that is also an
                // AdCallback3 then receives onError with a new AdError2 carrying the same code and
                // message; any other non-null listener receives onFallback.
                @Override
                public void onPlayError(int code, String msg) {
                    long obfAdStart58_9 = System.currentTimeMillis();
                    getAdSubtitleForCloseAd(InteractionAdWrapper.this);
                    String logMsg = StringDecoder.decode("") +
                                     getAdCodeText(InteractionAdWrapper.this) + 
                                     StringDecoder.decode("") +
                                     getAdTitleForSkip(InteractionAdWrapper.this);
                    setAdError(InteractionAdWrapper.this, code + StringDecoder.decode("") + msg);
                    if (getAdDataForShow(InteractionAdWrapper.this) != null) {
                        if (getAdDataForPlay(InteractionAdWrapper.this) instanceof AdCallback3) {
                            ((AdCallback3) getAdDataForListener(InteractionAdWrapper.this)).onError(new AdError2(code, msg));
                        } else {
                            getAdDataForSkip(InteractionAdWrapper.this).onFallback();
                        }
                    }
                    long obfAdEnd58_9 = System.currentTimeMillis();
                    long obfAdDuration58_9 = obfAdEnd58_9 - obfAdStart58_9;
                    if (obfAdDuration58_9 > 1722851379447L) {
                        System.out.println(obfAdDuration58_9 + "");
                    }
                }
            });
            // Called last, after statistics and the listener are in place, so that every event
            // from this showing is counted and relayed.
            interactionAd.show(activity);
        }
        long obfAdEnd58_1 = System.currentTimeMillis();
        long obfAdDuration58_1 = obfAdEnd58_1 - obfAdStart58_1;
        if (obfAdDuration58_1 > 1722851379448L) {
            System.out.println(obfAdDuration58_1 + "");
        }
    }

    /**
     * Fixed to INTERACTION for every instance; nothing in the wrapper's state changes it.
     */
    @Override
    public AdSourceType getSourceType3() {
        long obfAdStart59_1 = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long obfAdEnd59_1 = System.currentTimeMillis();
        long obfAdDuration59_1 = obfAdEnd59_1 - obfAdStart59_1;
        if (obfAdDuration59_1 > 1722851379448L) {
            System.out.println(obfAdDuration59_1 + "");
        }
        return type;
    }

    /**
     * Returns the loaded handle's extra info, or null before a handle has been stored through
     * onCached.
     */
    @Override
    public JSONObject getJsonConfig() {
        long obfAdStart60_1 = System.currentTimeMillis();
        // Widening to BaseAdHandle needs no cast; the single read of interactionAd means the null
        // test and the getExtraInfo call use the same reference.
        BaseAdHandle handle = interactionAd;
        JSONObject config = handle != null ? handle.getExtraInfo() : null;
        long obfAdEnd60_1 = System.currentTimeMillis();
        long obfAdDuration60_1 = obfAdEnd60_1 - obfAdStart60_1;
        if (obfAdDuration60_1 > 1722851379448L) {
            System.out.println(obfAdDuration60_1 + "");
        }
        return config;
    }
}
