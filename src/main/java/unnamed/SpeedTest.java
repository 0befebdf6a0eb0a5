package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * A network speed test against the app's server (the base-URL setting): the round trip of a connection to it,
 * then, after a pause, a download and an upload of {@link #PHASE_MILLIS} each. Every interval it reports the
 * test's own rate and the whole device's rate (bytes per second); the download's rates come through
 * onDownloadProgress, the upload's through onUploadProgress, and the end as onDownloadProgress(-1, -1). All
 * callbacks run on the main thread.
 */
public class SpeedTest {

    /** Told the round trip in milliseconds, or null when the server can't be reached. */
    public interface OnResult {
        void onResult(String latencyMillis);
    }

    public abstract static class SpeedTestCallback {
        public abstract void onStart();

        public void onDownloadProgress(long speed, long allNetSpeed) {
        }

        public void onUploadProgress(long speed, long allNetSpeed) {
        }

        /** The test's latest download and upload rates (bytes per second), after each report. */
        public void onProgress(long download, long upload) {
        }

        /** The test's last download and upload rates, once both phases are over. */
        public void onFinished(long download, long upload) {
        }
    }

    public static class SpeedTestBuilder {
        private OnResult onResult;
        private SpeedTestCallback callback;
        private int interval = 100;
        private long delay;

        public SpeedTestBuilder setOnResult(OnResult onResult) {
            this.onResult = onResult;
            return this;
        }

        public SpeedTestBuilder setCallback(SpeedTestCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Milliseconds between two rate reports. */
        public SpeedTestBuilder setInterval(int interval) {
            this.interval = Math.max(10, interval);
            return this;
        }

        /** Pause, in milliseconds, between the round trip and the download. */
        public SpeedTestBuilder setDelay(long delay) {
            this.delay = Math.max(0, delay);
            return this;
        }

        public SpeedTest build() {
            return new SpeedTest(this);
        }
    }

    static final long PHASE_MILLIS = 5000L;
    private static final int CONNECT_TIMEOUT = 3000;

    private final OnResult onResult;
    private final SpeedTestCallback callback;
    private final int interval;
    private final long delay;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private long lastDownload;
    private long lastUpload;
    private Thread worker;

    private SpeedTest(SpeedTestBuilder builder) {
        onResult = builder.onResult;
        callback = builder.callback;
        interval = builder.interval;
        delay = builder.delay;
    }

    public synchronized void start() {
        stop();
        running = true;
        post(() -> {
            if (callback != null) callback.onStart();
        });
        worker = new Thread(this::run, "speed-test");
        worker.start();
    }

    public synchronized void stop() {
        running = false;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    private void run() {
        String latency = measureLatency();
        post(() -> {
            if (onResult != null) onResult.onResult(latency);
        });
        try {
            Thread.sleep(delay);
        } catch (InterruptedException stopped) {
            return;
        }
        if (!running) return;
        transfer(true);
        if (!running) return;
        transfer(false);
        if (!running) return;
        post(() -> {
            if (callback == null) return;
            callback.onDownloadProgress(-1, -1);
            callback.onFinished(lastDownload, lastUpload);
        });
    }

    private String measureLatency() {
        try {
            URL url = new URL(AppEnvironment.getBaseUrl());
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            long begin = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(url.getHost(), port), CONNECT_TIMEOUT);
            }
            return String.valueOf((System.nanoTime() - begin) / 1_000_000.0);
        } catch (IOException | IllegalArgumentException unreachable) {
            return null;
        }
    }

    /** Downloads from (or uploads to) the server for a phase, reporting the rates every interval. */
    private void transfer(boolean download) {
        HttpURLConnection connection = null;
        byte[] buffer = new byte[8192];
        long phaseEnd = System.currentTimeMillis() + PHASE_MILLIS;
        long sampleStart = System.currentTimeMillis();
        long sampleBytes = 0;
        long deviceBytes = deviceBytes(download);
        try {
            connection = (HttpURLConnection) new URL(AppEnvironment.getBaseUrl()).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(CONNECT_TIMEOUT);
            InputStream in = null;
            OutputStream out = null;
            if (download) {
                in = connection.getInputStream();
            } else {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setChunkedStreamingMode(buffer.length);
                out = connection.getOutputStream();
            }
            while (running && System.currentTimeMillis() < phaseEnd) {
                int n;
                if (download) {
                    n = in.read(buffer);
                    if (n < 0) break;
                } else {
                    out.write(buffer);
                    n = buffer.length;
                }
                sampleBytes += n;
                long now = System.currentTimeMillis();
                if (now - sampleStart >= interval) {
                    long elapsed = now - sampleStart;
                    long nowDevice = deviceBytes(download);
                    report(download, sampleBytes * 1000 / elapsed, Math.max(0, nowDevice - deviceBytes) * 1000 / elapsed);
                    sampleStart = now;
                    sampleBytes = 0;
                    deviceBytes = nowDevice;
                }
            }
            if (out != null) {
                out.close();
                connection.getResponseCode();
            }
        } catch (IOException failed) {
            report(download, 0, 0);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static long deviceBytes(boolean download) {
        long bytes = download ? TrafficStats.getTotalRxBytes() : TrafficStats.getTotalTxBytes();
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    private void report(boolean download, long speed, long allNetSpeed) {
        post(() -> {
            if (callback == null || !running) return;
            if (download) {
                lastDownload = speed;
                callback.onDownloadProgress(speed, allNetSpeed);
            } else {
                lastUpload = speed;
                callback.onUploadProgress(speed, allNetSpeed);
            }
            callback.onProgress(lastDownload, lastUpload);
        });
    }

    private void post(Runnable action) {
        main.post(action);
    }
}
