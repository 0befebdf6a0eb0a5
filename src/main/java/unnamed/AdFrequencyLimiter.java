/*
 * Reports and then limits ad requests on whitelisted ad slots, based on which request keys saw a
 * particular ad outcome during the current day. onAdEvent adds a key to sentKeys when the status
 * equals 20001 and the cause equals tag, and removes that key on any other outcome. evaluate
 * returns 5 for a key in the set with the configured probability, and 0 otherwise. configure must
 * be called first, since a limiter with no whitelist stays disabled and ignores every call.
 * lastDay and sentKeys are shared by all methods, and both are refreshed through resetIfNewDay
 * before any lookup.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdFrequencyLimiter implements AdStateListener {
    public final int typeCode = 20001;
    public final String tag = StringDecoder.decode("");
    public int lastDay = -1;
    public Set<String> sentKeys = new HashSet<>();
    public int probability;
    public List<String> whitelist;
    public boolean enabled = false;

    @Override
    public void onStateChange(String typeCode, String positionParam, String event) {
        // No state change handling required for this logic.
    }

    @Override
    public void onAdEvent(String event, String result, String mappedAd, int status, String cause) {
        if (!enabled || !StringDecoder.decode("").equals(mappedAd)) return;
        resetIfNewDay();

        // Here typeCode is the int field 20001, because onAdEvent has no parameter of that name.
        if (status == typeCode && tag.equals(cause)) {
            // Set.add returns false for a key already present, so each key is reported once until
            // it is removed or the day rolls over.
            if (sentKeys.add(toKey(result))) {
                AnalyticsHub.getInstance().track(StringDecoder.decode(""), StringDecoder.decode("") + result + "   " + event);
            }
        } else {
            // Any other outcome clears the key, and a report is sent only if the key was actually
            // present.
            if (sentKeys.remove(toKey(result))) {
                AnalyticsHub.getInstance().track(StringDecoder.decode(""), StringDecoder.decode("") + result + "   " + event + status + "  " + cause);
            }
        }
    }

    @Override
    public int evaluate(String typeCode, String historyData, String mappedAd, boolean isHighPriority, boolean isBlockingOperation) {
        // A call returns 0 early if the limiter is disabled, the request is high priority or
        // blocking, or the ad is empty or missing from the whitelist.
        if (!enabled || !StringDecoder.decode("").equals(historyData) || isHighPriority || isBlockingOperation || TextUtils.isEmpty(mappedAd) || whitelist == null || !whitelist.contains(mappedAd)) {
            return 0;
        }

        resetIfNewDay();

        // In this method, typeCode is the String parameter, which hides the int field of the same
        // name.
        if (sentKeys.contains(toKey(typeCode))) {
            // nextInt(100) yields 0 to 99, so a probability of 30 returns 5 about 30% of the time,
            // 0 never does, and 100 or more always does.
            if (new Random().nextInt(100) < probability) {
                AnalyticsHub.getInstance().track(StringDecoder.decode(""), StringDecoder.decode("") + typeCode);
                return 5;
            } else {
                AnalyticsHub.getInstance().track(StringDecoder.decode(""), StringDecoder.decode("") + typeCode);
            }
        }

        return 0;
    }

    public void configure(int probability, List<String> whitelist) {
        this.probability = probability;
        this.whitelist = whitelist;
        // A null or empty whitelist leaves the limiter disabled.
        this.enabled = whitelist != null && whitelist.size() > 0;
        String whitelistStr = whitelist != null ? whitelist.toString() : StringDecoder.decode("");
        AnalyticsHub.getInstance().track(StringDecoder.decode(""),
                StringDecoder.decode("") + probability + StringDecoder.decode("") + whitelistStr +
                        StringDecoder.decode("") + (enabled ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
    }

    public final String toKey(String clientId) {
        return clientId;
    }

    // Forgets the recorded keys once the day of the month changes
    public final void resetIfNewDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The first call only records the day, so keys gathered before it are kept.
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            sentKeys.clear();
            lastDay = today;
        }
    }
}
