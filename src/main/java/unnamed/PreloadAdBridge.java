/*
 * Bridges ad preloading to a web page. loadAd keeps one PreLoadAdWorker per ad id in workers and,
 * for each call, installs a listener. The listener writes a numeric status into a per-call JSON
 * object and sends it both to the dsbridge CompletionHandler and, as a script URL, into the
 * WebView. showIfLoaded reads loadedFlags, which loadAd resets and onAdLoaded sets, and posts the
 * show through Scheduler to showWorker. destroy marks the bridge destroyed, destroys the workers
 * and nulls both maps, so it must be the last call.
 */
package unnamed;

import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class PreloadAdBridge {
    /**
     * One worker per ad id. The first loadAd for that id creates it and later calls reuse it;
     * destroy nulls this map.
     */
    public HashMap<String, PreLoadAdWorker> workers = new HashMap<>();
    /**
     * Whether each ad id's worker has reported onAdLoaded since its latest loadAd; showIfLoaded
     * shows only when this is true.
     */
    public HashMap<String, Boolean> loadedFlags = new HashMap<>();

    /**
     * Read by showWorker, which runs later through Scheduler and so may run after destroy.
     */
    public boolean destroyed = false;

    /**
     * Runs on the Scheduler. If destroy has run since the post, it destroys the worker and does
     * not show it. Otherwise it shows using two values from the caller's JSON and attaches the
     * worker to the current top activity.
     */
    private void showWorker(PreLoadAdWorker worker, JSONObject jsonObject) {
        if (destroyed) {
            worker.destroy();
            return;
        }
        worker.showAd(jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")));
        worker.attach(ActivityUtils.getTopActivity());
    }

    /**
     * Preloads the ad named in {@code jsonObject} and reports each ad event both
     * through {@code completionHandler} and by loading a script into {@code webView}.
     */
    public void loadAd(final JSONObject jsonObject,
                       final CompletionHandler completionHandler,
                       final WebView webView) throws JSONException {

        StringDecoder.decode("");
        final String adid = jsonObject.optString(StringDecoder.decode(""));
        final String requestOption = jsonObject.optString(StringDecoder.decode(""));
        final String requestExtra = jsonObject.optString(StringDecoder.decode(""));

        // Reply object shared by every event of this call. It holds the ad id, and each event
        // overwrites one status field before sending it, so a reply carries only the latest
        // status.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), adid);

        PreLoadAdWorker worker = workers.get(adid);

        // Reset before preloading, so a showIfLoaded during a reload waits for the new onAdLoaded
        // and does not show the previous ad.
        loadedFlags.put(adid, false);

        // this call's handler and web view hear the events, also of a worker an earlier call made
        final AdEventListener listener = new AdEventListener() {
                @Override
                public void onSkippedVideo() {

                }

                // Status codes written below: 1 loaded, 2 failed, 3 clicked, 4 showed, 5
                // dismissed, 6 closed, 7 reward finished, 8 video finished, 9 video started.
                // Failed, dismissed and closed answer through complete; the rest use
                // setProgressData, which dsbridge allows many times per call.
                @Override
                public void onAdLoaded() {
                    // Set before the reply goes out, so a show request the page makes in response
                    // already finds the flag true.
                    loadedFlags.put(adid, true);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 1);
                        completionHandler.setProgressData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        // The reply JSON is wrapped between a decoded prefix and suffix to form a
                        // URL. That URL is loaded into the page and then also passed to the
                        // SensorsData tracking helper; every event below repeats this.
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    final String format = StringDecoder.decode("") + errorMsg;

                    try {
                        json.put(StringDecoder.decode(""), 2);
                        completionHandler.complete(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 4);
                        completionHandler.setProgressData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onAdDismissed() {
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 5);
                        completionHandler.complete(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 6);
                        completionHandler.complete(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 3);
                        completionHandler.setProgressData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 7);
                        completionHandler.setProgressData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onVideoStart() {
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 9);
                        completionHandler.setProgressData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode("");
                    try {
                        json.put(StringDecoder.decode(""), 8);
                        completionHandler.setProgressData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (webView != null) {
                        String utl = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        webView.loadUrl(utl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, utl);
                    }

                }
            };
        // A new worker takes this call's request option and extra. An existing one keeps the
        // request it was built with and only gets this call's listener.
        if (worker == null) {
            final XYAdRequest request = new XYAdRequest(adid);


            request.setRequestOption(requestOption);
            request.setRequestExtra(requestExtra);

            // Built against the activity on top at load time, while showWorker attaches to the
            // activity on top at show time, which may differ.
            worker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), request,
            null, listener);
            workers.put(adid, worker);
        } else {
            worker.setAdListener(listener);
        }

        // Runs for both new and reused workers; its events reach the listener installed above.
        worker.preload();
    }

    /**
     * Shows only when a worker exists for the id and its flag is true; otherwise it does nothing
     * and sends no reply to the page. The show is posted through Scheduler and does not run here.
     */
    public void showIfLoaded(JSONObject jsonObject) {
        final String uniqueId = jsonObject.optString(StringDecoder.decode(""));

        PreLoadAdWorker worker = workers.get(uniqueId);
        if (worker != null && loadedFlags.get(uniqueId)) {
            Scheduler.post(() -> showWorker(worker, jsonObject));
        }
    }

    /**
     * Sets destroyed first, so shows already posted destroy their worker. Afterwards both maps are
     * null, so loadAd and showIfLoaded must not be called again on this instance.
     */
    public void destroy() {
        this.destroyed = true;
        loadedFlags.clear();
        loadedFlags = null;
        if (workers != null) {
            // Workers are destroyed through their XYAdHandler type; null entries are skipped.
            for (XYAdHandler ad : workers.values()) {
                if (ad != null) {
                    ad.destroy();
                }
            }
            workers.clear();
            workers = null;
        }
    }
}
