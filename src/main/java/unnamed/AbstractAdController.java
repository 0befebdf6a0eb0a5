/*
 * Drives one ad through load, show and close. load validates the caller's user info, copies it
 * into the shared trackInfo and asks RequestManager for an ad; handleLoadedAd stores the result in
 * adData and reports through the AdLoadCallback. show then runs canRequest, registers
 * innerListener in AdCacheManager2 under getTrackKey and starts the subclass's activity with that
 * key and ad details as intent extras. innerListener turns ad events into MeteorTrack reports
 * timed from loadTime, requestTime and showTime, forwards them to the public listener and drops
 * the cache entry on close or load failure. A load must succeed before show, because canRequest
 * refuses while adData is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.meteor.util.MeteorTrack;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Listener receives the public event callbacks and Ad is the type handed to AdLoadCallback.
 * handleLoadedAd casts this to Ad, and that cast checks against BaseAd at runtime, so a subclass
 * that does not extend BaseAd fails there with a ClassCastException.
 */
public abstract class AbstractAdController<Listener extends CombinedMarker, Ad extends BaseAd<?>> {

    /**
     * May stay null; every forward to it checks for null first, so events are then only tracked.
     */
    public Listener listener;
    /**
     * Null until a load succeeds; canRequest reads null as "nothing loaded" and fails show with
     * 2001.
     */
    public AdInfo4 adData;

    /**
     * One instance per controller, changed in place by load, handleLoadedAd, setPrice, setEcpm and
     * parseTrackInfo, so each report sends whatever values it holds at that moment.
     */
    public final AdTrackInfo trackInfo = new AdTrackInfo();

    /**
     * Marks taken with SystemClock.elapsedRealtime, which keeps running during sleep and ignores
     * wall-clock changes. loadTime is set in load, requestTime in canRequest and again in
     * onAdLoaded, and showTime on event 1030; reports send pairs of these with the current time.
     */
    public long loadTime, requestTime, showTime;
    /**
     * Only canRequest sets this and nothing in this class clears it, so a second show on the same
     * controller fails with 2003.
     */
    public final AtomicBoolean isRequesting = new AtomicBoolean(false);
    /**
     * Flipped by the first onAdClosed so that later close events return early and the close report
     * and cache removal run once.
     */
    public final AtomicBoolean isClosed = new AtomicBoolean(false);

    /**
     * Activity that show starts; returning null makes show stop without telling the listener.
     */
    public abstract Class<?> getActivityClass();

    /**
     * Opens the ad screen for the loaded ad. Each failure is either reported through listener
     * (null activity, or a canRequest failure) or silent (null activity class).
     */
    public void show(Activity context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            if (this.listener != null)
                this.listener.onLoadFailed(2001, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // canRequest reports its own failures to the listener and, when it passes, marks the
        // controller as requesting.
        if (!canRequest()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Class<?> activityClass = this.getActivityClass();
        // Reached after canRequest already set isRequesting, so this early return still blocks
        // later show calls.
        if (activityClass == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The handler is stored under the key before the activity starts, and the key goes into
        // the intent, so the started screen can find this controller's handler once it runs.
        AdEventHandler handler = innerListener;
        String key = getTrackKey();
        AdCacheManager2.getInstance().put(key, handler);
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(StringDecoder.decode(""), key);
        intent.putExtra(StringDecoder.decode(""), trackInfo.getPlacement());
        intent.putExtra(StringDecoder.decode(""), trackInfo.getAdId());
        intent.putExtra(StringDecoder.decode(""), ConfigParser.hasExtra(adData));
        // If getExtraInfo returns null, toString throws and the catch drops only this extra; the
        // activity still starts.
        try {
            intent.putExtra(StringDecoder.decode(""), adData.getExtraInfo().toString());
        } catch (Exception ignored) {

        }
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fetches an ad for the placement in info. Success goes to handleLoadedAd and failure to
     * callback.onFail; either may run later, after this method has returned.
     */
    public void load(Context context, final UserInfo info, final AdLoadCallback<Ad> callback) {
        long startTime = System.currentTimeMillis();
        // A null info, or an empty placement id or app key, fails at once with 2101 and sends no
        // request.
        if (info == null ||
                TextUtils.isEmpty(info.getPlacementId()) ||
                TextUtils.isEmpty(info.getAppKey())) {
            if (callback != null)
                callback.onFail(2101, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Copied before the request so that reports made for this ad carry the caller's ids,
        // secret, timeout, channel and extra.
        trackInfo.setUnitId(info.getPlacementId());
        trackInfo.setAppId(info.getAppKey());
        trackInfo.setSecret(info.getSecret());
        trackInfo.setTimeout(info.getTimeout());
        trackInfo.setChannel(info.getChannel());
        trackInfo.setExtra(info.getExtra());
        // Start mark for the load duration that handleLoadedAd reports.
        loadTime = SystemClock.elapsedRealtime();

        RequestManager.request(context, info, adInfo -> handleLoadedAd(callback, context, adInfo), error -> {
            long callbackStart = System.currentTimeMillis();
            if (callback != null) {
                // Default used when the request fails with a null error; otherwise code and
                // message come from ApiRequestUtils parsing the error.
                int code = 2101;
                String message = StringDecoder.decode("");
                if (error != null) {
                    code = ApiRequestUtils.parseErrorCode(error);
                    message = ApiRequestUtils.parseErrorMessage(error);
                }
                callback.onFail(code, message);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1722851379474L) {
                System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the price on trackInfo only; it is sent with whichever report runs next.
     */
    public void setPrice(double price) {
        long startTime = System.currentTimeMillis();
        this.trackInfo.setPrice(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
    }

    public void setEcpm(double price) {
        long startTime = System.currentTimeMillis();
        this.trackInfo.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Joins placement, a separator and ad id; placement "p1" and id "a9" give "p1" + separator +
     * "a9". show stores the handler under this key and close and load failure remove by it, so the
     * entry is only found again if placement and ad id are unchanged in between.
     */
    public String getTrackKey() {
        long startTime = System.currentTimeMillis();
        String result = trackInfo.getPlacement() + StringDecoder.decode("") + trackInfo.getAdId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Checks, in this order, that an ad is loaded (2001), that DownloadHelper.isWxInstalled passes
     * (2000) and that no show is in progress (2003). Each failure goes to listener and returns
     * false; only a full pass sets the flag and requestTime.
     */
    public boolean canRequest() {
        long startTime = System.currentTimeMillis();
        if (adData == null) {
            if (this.listener != null)
                this.listener.onLoadFailed(2001, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (!DownloadHelper.isWxInstalled(DownloadHelper.getAppContext())) {
            if (this.listener != null)
                this.listener.onLoadFailed(2000, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (isRequesting.get()) {
            if (this.listener != null)
                this.listener.onLoadFailed(2003, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        isRequesting.set(true);
        // Base time for onEvent reports and the close total until onAdLoaded resets it.
        this.requestTime = SystemClock.elapsedRealtime();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * On a non-null ad: stores it, attaches it to trackInfo, reports time since loadTime, calls
     * onLoaded, then prefetches the download URL if there is one. A null ad fails with 2101.
     */
    private void handleLoadedAd(AdLoadCallback callback, Context context, AdInfo4 adInfo) {
        long startTime = System.currentTimeMillis();
        if (adInfo != null) {
            adData = adInfo;
            trackInfo.setAdInfo(adInfo);
            // Request data is optional; without it trackInfo keeps its earlier request value.
            if (adData != null && adData.getRequest() != null) {
                trackInfo.setRequest(adData.getRequest().getData());
            }
            MeteorTrack.reportDurationOnly(trackInfo, loadTime, SystemClock.elapsedRealtime());
            if (callback != null)
                callback.onLoaded((Ad) AbstractAdController.this);

            // Without a download entry, or with an empty URL, the caller gets onLoaded but never
            // onSuccess.
            if (adData.getDownload() != null) {
                String url = adData.getDownload().getUrl();
                if (TextUtils.isEmpty(url)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722851379475L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // Uses the application context so the prefetch does not keep a reference to the
                // caller's context while it runs.
                ResourcePrefetcher.getInstance().request(context.getApplicationContext(), url, (success, errCode, errMsg, args) -> notifyResult(callback, success, errCode, errMsg, args));
            }
        } else {
            if (callback != null)
                callback.onFail(2101, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only a successful prefetch reaches the caller, as onSuccess; a failed one is dropped, and
     * the code and message are not passed on.
     */
    private void notifyResult(AdLoadCallback callback, boolean success, Integer errCode, String errMsg, String args) {
        long startTime = System.currentTimeMillis();
        if (success && callback != null)
            callback.onSuccess((Ad) AbstractAdController.this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The single event handler of this controller. show registers it in AdCacheManager2, and it
     * reports each event, forwards it to listener and keeps the timing fields current.
     */
    public final AdEventHandler innerListener = new AdEventHandler() {
        @Override
        public void onAdLoaded() {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Moves requestTime to this moment, so the close total and video event durations are
            // timed from here rather than from canRequest.
            AbstractAdController.this.requestTime = SystemClock.elapsedRealtime();
            MeteorTrack.reportAdEvent(trackInfo);
            if (listener != null)
                listener.onAdLoaded();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onAdExposed() {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null)
                listener.onAdExposed();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onAdClicked() {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null)
                listener.onAdClicked();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onAdClosed() {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + isClosed.get();
            // getAndSet reads and sets in one atomic step, so only one close runs past this point
            // even when two arrive together.
            if (isClosed.getAndSet(true)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722851379474L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Total time from requestTime, normally the onAdLoaded mark, until close.
            MeteorTrack.reportDurationTotal(trackInfo, AbstractAdController.this.requestTime, SystemClock.elapsedRealtime());
            if (listener != null)
                listener.onAdClosed();
            // Runs after the listener is told, so the handler stays registered while
            // listener.onAdClosed runs.
            AdCacheManager2.getInstance().remove(AbstractAdController.this.getTrackKey());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onVideoStart() {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null)
                listener.onVideoStart();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onVideoComplete() {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null)
                listener.onVideoComplete();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onLoadFailed(int errCode, String errMsg) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // A load failure is reported and the cache entry dropped, so a later show registers a
            // new entry.
            MeteorTrack.reportSimpleEvent(trackInfo);
            if (listener != null)
                listener.onLoadFailed(errCode, errMsg);
            AdCacheManager2.getInstance().remove(AbstractAdController.this.getTrackKey());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onAdError(int code, String error) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + code + StringDecoder.decode("") + error;
            if (listener != null)
                listener.onAdError(code, error);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onVideoEvent(boolean success, Bundle ext) {
            long startTime = System.currentTimeMillis();
            if (DownloadHelper.appReady()) {
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + success + StringDecoder.decode("") + ext.toString();
            }
            // Only listeners that implement VideoAdCallback get this event, and the duration is
            // reported only for them.
            if (listener != null && listener instanceof VideoAdCallback) {
                MeteorTrack.reportDuration(trackInfo, ((Long) requestTime).longValue(), SystemClock.elapsedRealtime());
                ((VideoAdCallback) listener).onVideoEvent(success, ext);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onEvent(int eventCode, Bundle ext) {
            long startTime = System.currentTimeMillis();
            if (DownloadHelper.appReady()) {
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + eventCode + StringDecoder.decode("") + ext;
            }
            // Event codes other than these four are ignored. 1010 passes showTime, which 1030
            // sets, so a 1010 that arrives before any 1030 passes showTime 0, its initial value.
            switch (eventCode) {
                case 1000:
                    MeteorTrack.reportWithInfo(parseTrackInfo(ext), requestTime, SystemClock.elapsedRealtime());
                    break;
                case 1001:
                    MeteorTrack.reportWithExtra(parseTrackInfo(ext), requestTime, SystemClock.elapsedRealtime());
                    break;
                case 1010:
                    // A null bundle sends 0 in place of the bundle value.
                    DownloadHelper.startDownload(parseTrackInfo(ext), showTime, ext == null ? 0 : ext.getInt(StringDecoder.decode(""), 0));
                    break;
                case 1030:
                    // Recorded before the report, so the report and later 1010 downloads share
                    // this show mark.
                    showTime = SystemClock.elapsedRealtime();
                    MeteorTrack.reportExtendedEvent(parseTrackInfo(ext), requestTime, showTime, ext == null ? 0 : ext.getInt(StringDecoder.decode(""), 0));
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
        }

        // Fills the shared trackInfo in place from the bundle and returns that same object, not a
        // copy. A null bundle returns it unchanged; missing keys give 0, except flag and enabled,
        // which give 1.
        public final AdTrackInfo parseTrackInfo(Bundle ext) {
            long startTime = System.currentTimeMillis();
            if (ext != null) {
                trackInfo.setStartTime(ext.getLong(StringDecoder.decode(""), 0L));
                trackInfo.setEndTime(ext.getLong(StringDecoder.decode(""), 0L));
                trackInfo.setDuration(ext.getLong(StringDecoder.decode(""), 0L));
                trackInfo.setType(ext.getInt(StringDecoder.decode(""), 0));
                trackInfo.setSource(ext.getInt(StringDecoder.decode(""), 0));
                trackInfo.setFlag(ext.getInt(StringDecoder.decode(""), 1));
                trackInfo.setEnabled(ext.getInt(StringDecoder.decode(""), 1));
            }
            AdTrackInfo result = trackInfo;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379474L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    };

    /**
     * Builds a JSON object from the loaded ad's request and extra; with no ad loaded it is empty.
     * Any exception stops filling and the object built so far is returned.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        if (adData != null) {
            try {
                if (adData.getRequest() != null) {
                    data.put(StringDecoder.decode(""), adData.getRequest().getName());
                    data.put(StringDecoder.decode(""), adData.getRequest().getPort());
                    data.put(StringDecoder.decode(""), adData.getRequest().getHost());
                    data.put(StringDecoder.decode(""), adData.getRequest().getName());
                }
                if (adData.getExtra() != null)
                    data.put(StringDecoder.decode(""), adData.getExtra().getValue());
            } catch (Throwable ignored) {

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
        return data;
    }

    /**
     * The static accessors below read or write the given controller's fields directly; the setters
     * return the value they stored.
     */
    public static long getShowTime(AbstractAdController controller) {
        long startTime = System.currentTimeMillis();
        long result = controller.showTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdTrackInfo getTrackInfo(AbstractAdController controller) {
        long startTime = System.currentTimeMillis();
        AdTrackInfo result = controller.trackInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static CombinedMarker getListener(AbstractAdController controller) {
        long startTime = System.currentTimeMillis();
        CombinedMarker result = controller.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AtomicBoolean getClosedFlag(AbstractAdController controller) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = controller.isClosed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Replaces the base time of the close total and video durations, and of onEvent reports.
     */
    public static long setRequestTime(AbstractAdController controller, long requestTime) {
        long startTime = System.currentTimeMillis();
        controller.requestTime = requestTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
        return requestTime;
    }

    public static long getLoadTime(AbstractAdController controller) {
        long startTime = System.currentTimeMillis();
        long result = controller.requestTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Sets the mark that event 1010 passes to DownloadHelper.startDownload.
     */
    public static long setShowTime(AbstractAdController controller, long currentTimeMillis) {
        long startTime = System.currentTimeMillis();
        controller.showTime = currentTimeMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379475L) {
            System.out.println(elapsed + "");
        }
        return currentTimeMillis;
    }

    /**
     * Events after this call go to the new listener; null stops forwarding, though tracking still
     * runs.
     */
    public void setListener(Listener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379474L) {
            System.out.println(elapsed + "");
        }
    }
}
