package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the ads' states and events to the ad rules ({@link AdStateListener}s, the fill limiter among them), asks them
 * whether an ad may go, and takes the request-frequency settings that configure them.
 */
public class AnalyticsHub {

    private static final AnalyticsHub INSTANCE = new AnalyticsHub();

    public final AdFrequencyLimiter fillLimiter = new AdFrequencyLimiter();
    public final List<AdStateListener> listeners = new CopyOnWriteArrayList<>();

    public AnalyticsHub() {
        listeners.add(fillLimiter);
    }

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    public void log(String typeCode, String positionParam, String event) {
        for (AdStateListener listener : listeners) {
            listener.onStateChange(typeCode, positionParam, event);
        }
    }

    /** The request-frequency settings: the fill-skip rate and audience configure the fill limiter. */
    public void report(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        fillLimiter.configure(fillSkipRate, fillAudience);
    }

    public void track(String event, String result, String mappedAd, int status, String cause) {
        for (AdStateListener listener : listeners) {
            listener.onAdEvent(event, result, mappedAd, status, cause);
        }
    }

    /** The first rule's non-zero answer, else 0 (the ad may go). */
    public int check(String typeCode, String historyData, String mappedAd, boolean isHighPriority,
                     boolean isBlockingOperation) {
        for (AdStateListener listener : listeners) {
            int verdict = listener.evaluate(typeCode, historyData, mappedAd, isHighPriority, isBlockingOperation);
            if (verdict != 0) {
                return verdict;
            }
        }
        return 0;
    }

    /** The rules' log lines. */
    public void track(String tag, String message) {
        Log.d(tag, message);
    }
}
