package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the ad strategies: the ad config bundle ({@link Dispatch}) from the app's server, and the auto-strategy
 * files its manifests name (a manifest's note names the file, its label the address it is fetched from) into
 * {@link StrategyCache}'s folder. Downloads run off the main thread; their answers come on the main thread.
 */
public class AdTaskRunner {
    private static AdTaskRunner instance;

    /** Strategy files fetched again because the kept copy didn't read; a second bad copy is given up. */
    private final Set<String> refetched = new HashSet<>();

    public static AdTaskRunner newInstance() {
        return new AdTaskRunner();
    }

    public static synchronized AdTaskRunner getInstance() {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    /** Asks the app's server for the ad config bundle. */
    public void load(Response.Listener<Dispatch> listener, Response.ErrorListener errorListener) {
        SecureApiRequest request = (SecureApiRequest) SecureApiRequest.newBuilder(AppBootstrap.getApplication())
                .setUrl(AppEnvironment.getBaseUrl())
                .setParams(new JSONObject())
                .setSuccessListener(json -> {
                    Dispatch bundle;
                    try {
                        bundle = JSON.parseObject(json.toString(), Dispatch.class);
                    } catch (RuntimeException e) {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(new VolleyError("not an ad config bundle: " + json, e));
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onResponse(bundle);
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 3, 1f))
                .build();
        request.execute();
    }

    /** Downloads the strategy file {@code name} from {@code url}; the callback hears the file's path or why not. */
    public void fetchBid(String name, String url, BidCallback<Object> callback) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail("no strategy file or address: " + name + " " + url);
            }
            return;
        }
        File target = StrategyCache.getInstance().getStrategyFile(name);
        AsyncExecutor.execute(() -> {
            String error = null;
            try {
                ResourcePrefetcher.fetch(url, target.getParentFile(), target);
            } catch (Exception e) {
                error = e.toString();
            }
            String failure = error;
            AsyncExecutor.post(() -> {
                if (callback == null) {
                    return;
                }
                if (failure == null) {
                    callback.onSuccess(target.getPath());
                } else {
                    callback.onFail(failure);
                }
            });
        });
    }

    /** The kept strategy file {@code name} didn't read: it is fetched again from {@code url} and read once more. */
    public void fetchStrategy(String name, String url) {
        synchronized (refetched) {
            if (!refetched.add(name)) {
                refetched.remove(name);
                return;
            }
        }
        removeEntry(name, url);
        fetchBid(name, url, new BidCallback<Object>() {
            @Override
            public void onSuccess(Object path) {
                AsyncExecutor.execute(() -> {
                    StrategyCache.getInstance().processStrategyFile(name, url);
                    synchronized (refetched) {
                        refetched.remove(name);
                    }
                });
            }

            @Override
            public void onFail(String message) {
                synchronized (refetched) {
                    refetched.remove(name);
                }
            }
        });
    }

    /** Drops the kept strategy file {@code name}, so that it is fetched afresh. */
    public void removeEntry(String name, String url) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        StrategyCache.getInstance().deleteFile(StrategyCache.getInstance().getStrategyFile(name));
    }
}
