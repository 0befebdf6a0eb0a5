/*
 * Waits for a target file to become ready and then reports a tracking event, or on the next
 * activity resume starts downloading the file if it is still missing. scheduleRepeatedTrack picks
 * one of two polling mechanisms from the target and runtime API levels. On each tick it checks
 * DownloadHelper.isFileReady, reports through MeteorTrack.reportPlainEvent once the file is ready,
 * and stops after a bounded number of ticks. registerResumeCheck adds a one-shot lifecycle
 * callback to the application from AppBootstrap. Both methods need DownloadHelper.getAppContext()
 * and AppBootstrap.getApplication() to be available before they are called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.cyridor.yun.meteor.util.MeteorTrack;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedTrackScheduler {

    /**
     * initialDelay and interval are the first delay and the repeat period handed to the chosen
     * scheduler, in milliseconds for Timer; trackInfo, delay and requestId are only forwarded to
     * the report call.
     */
    public static void scheduleRepeatedTrack(int type, long initialDelay, long interval, int maxAttempts,
                                             String targetFile, AdTrackInfo trackInfo,
                                             long delay, int requestId) {
        long scheduledTime = System.currentTimeMillis();
        // A null ApplicationInfo, a targetSdkVersion below 31 or a device SDK_INT below 31 sends
        // polling to the RepeatingScheduler branch instead.
        if (DownloadHelper.getAppContext().getApplicationInfo() != null &&
                DownloadHelper.getAppContext().getApplicationInfo().targetSdkVersion >= 31 &&
                Build.VERSION.SDK_INT >= 31) {
            // Targeting and running on API 31+: poll with a Timer
            Timer timer = new Timer();
            // Timer.schedule throws IllegalArgumentException for a negative delay or a
            // non-positive period; that is swallowed here, so no polling starts and nothing is
            // reported.
            try {
                timer.schedule(new TimerTask() {
                    // Starting at 1 means maxAttempts 3 gives at most two checks: on tick 1 the
                    // count goes to 2, on tick 2 it reaches 3 and the timer is cancelled.
                    public int attemptCount = 1;
                    @Override
                    public void run() {
                        long elapsed = System.currentTimeMillis();
                        boolean ready = DownloadHelper.isFileReady(null, targetFile);
                        StringDecoder.decode("");
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""))
                                .append(targetFile)
                                .append(StringDecoder.decode(""))
                                .append(ready)
                                .append(StringDecoder.decode(""))
                                .append(attemptCount);
                        // On a ready file the task and the whole Timer are cancelled, which ends
                        // its thread. The counting below still runs in this tick, so a ready tick
                        // that also reaches maxAttempts cancels twice, and repeated cancels have
                        // no effect.
                        if (ready) {
                            // elapsedRealtime is milliseconds since boot, including deep sleep,
                            // and goes in as the report's third argument.
                            long reportCost = SystemClock.elapsedRealtime();
                            MeteorTrack.reportPlainEvent(trackInfo, delay, reportCost, requestId);
                            try {
                                cancel();
                                if (timer != null) {
                                    timer.cancel();
                                }
                            } catch (Throwable t) {
                                // no-op
                            }
                        }
                        attemptCount++;
                        // Polling stops here whether or not the file ever became ready, so a file
                        // that never appears produces no report.
                        if (attemptCount >= maxAttempts) {
                            try {
                                cancel();
                                if (timer != null) {
                                    timer.cancel();
                                }
                            } catch (Throwable t) {
                                // no-op
                            }
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                        long cost = System.currentTimeMillis() - elapsed;
                        if (cost > 1722851379510L) {
                            System.out.println(cost + "");
                        }
                    }
                }, initialDelay, interval);
            } catch (Throwable t) {
                // no-op
            }
        } else {
            // The task id is the file path's hash, so two calls with the same path use the same
            // id; a null targetFile throws NullPointerException here.
            int taskId = targetFile.hashCode();
            // A scheduler is created on every call from the application context, and it is final
            // so the callback can cancel its own task.
            final RepeatingScheduler scheduler = SchedulerFactory
                    .getInstance(DownloadHelper.getAppContext())
                    .create(StringDecoder.decode(""));
            scheduler.schedule(
                        taskId, initialDelay, interval, true, new RepeatingScheduler.Callback() {
                            // Starting at 0, unlike the Timer branch, means maxAttempts 3 allows
                            // three checks: 0→1, 1→2, then 2→3 cancels.
                            public int attemptCount = 0;

                            @Override
                            public void onTick(int taskId) {
                                long elapsed = System.currentTimeMillis();
                                boolean ready = DownloadHelper.isFileReady(null, targetFile);
                                StringDecoder.decode("");
                                StringBuilder builder = new StringBuilder();
                                builder.append(StringDecoder.decode(""))
                                        .append(targetFile)
                                        .append(StringDecoder.decode(""))
                                        .append(ready)
                                        .append(StringDecoder.decode(""))
                                        .append(attemptCount);
                                // Only this branch's message also records whether the app is in
                                // the foreground.
                                builder.append(StringDecoder.decode(""))
                                        .append(AppUtils.isAppForeground());
                                if (ready) {
                                    long reportCost = SystemClock.elapsedRealtime();
                                    MeteorTrack.reportPlainEvent(trackInfo, delay, reportCost, requestId);
                                    // The taskId received here is the same path hash the task was
                                    // scheduled with, so only this file's polling stops.
                                    scheduler.cancel(taskId);
                                }
                                attemptCount++;
                                if (attemptCount >= maxAttempts) {
                                    scheduler.cancel(taskId);
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                }
                                long cost = System.currentTimeMillis() - elapsed;
                                if (cost > 1722851379510L) {
                                    System.out.println(cost + "");
                                }
                            }
                        });
        }
        long cost = System.currentTimeMillis() - scheduledTime;
        if (cost > 1722851379510L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Each call registers a separate callback, so two calls before a resume lead to two readiness
     * checks and possibly two downloads on that resume.
     */
    public static void registerResumeCheck(int type, String targetFile, AdTrackInfo trackInfo, int requestId) {
        long startTime = System.currentTimeMillis();
        Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1722851379510L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1722851379510L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Unregistering first makes the callback run at most once, even if the readiness
                // check or the download throws.
                AppBootstrap.getApplication().unregisterActivityLifecycleCallbacks(this);
                // Unlike the polling ticks, this check passes the application context rather than
                // null.
                if (DownloadHelper.isFileReady(DownloadHelper.getAppContext(), targetFile)) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1722851379510L) {
                        System.out.println(cost + "");
                    }
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                // The download starts only when the file is missing, with the current
                // boot-relative time and true; no event is reported from this callback.
                DownloadHelper.downloadFile(trackInfo, now, true, requestId);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1722851379510L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1722851379510L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1722851379510L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1722851379510L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1722851379510L) {
                    System.out.println(cost + "");
                }
            }
        };
        AppBootstrap.getApplication().registerActivityLifecycleCallbacks(callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851379510L) {
            System.out.println(cost + "");
        }
    }
}
