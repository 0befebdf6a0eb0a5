package unnamed;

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
 * then, after a pause, a download of {@link #TRANSFER_BYTES} from its {@code speed} resource and an upload of as
 * many to it, each for {@link #PHASE_MILLIS} at most. Every interval, and once more at each phase's end (then the
 * phase's whole rate), it reports the test's download and upload rates (bytes per second; 0 for a phase not yet
 * run): during the download through onDownloadProgress, during the upload through onUploadProgress, and the end
 * as onDownloadProgress(-1, -1). All callbacks run on the main thread.
 */
public class SpeedTest {

    /** Told the round trip in milliseconds, or null when the server can't be reached. */
    public interface OnResult {
        void onResult(String latencyMillis);
    }

    public abstract static class SpeedTestCallback {
        public abstract void onStart();

        public void onDownloadProgress(long download, long upload) {
        }

        public void onUploadProgress(long download, long upload) {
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
    /** Bytes that each phase moves when the network is fast enough to move them within the phase. */
    static final int TRANSFER_BYTES = 8 * 1024 * 1024;
    private static final int CONNECT_TIMEOUT = 3000;

    private final OnResult onResult;
    private final SpeedTestCallback callback;
    private final int interval;
    private final long delay;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private long lastDownload;
    private long lastUpload;
    private volatile Thread worker;

    private SpeedTest(SpeedTestBuilder builder) {
        onResult = builder.onResult;
        callback = builder.callback;
        interval = builder.interval;
        delay = builder.delay;
    }

    public synchronized void start() {
        stop();
        running = true;
        lastDownload = 0;
        lastUpload = 0;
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

    /** Whether {@code thread} is still this test's running worker: not stopped, nor replaced by a later start. */
    private boolean isCurrent(Thread thread) {
        return running && worker == thread;
    }

    private void run() {
        Thread self = Thread.currentThread();
        String latency = measureLatency();
        post(() -> {
            if (onResult != null) onResult.onResult(latency);
        });
        try {
            Thread.sleep(delay);
        } catch (InterruptedException stopped) {
            return;
        }
        if (!isCurrent(self)) return;
        transfer(true);
        if (!isCurrent(self)) return;
        transfer(false);
        if (!isCurrent(self)) return;
        post(() -> {
            if (callback == null || !isCurrent(self)) return;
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

    /**
     * Downloads from (or uploads to) the server's speed resource for a phase, reporting the rates every interval
     * and, at the phase's end, the phase's whole rate.
     */
    private void transfer(boolean download) {
        HttpURLConnection connection = null;
        byte[] buffer = new byte[8192];
        long begin = System.currentTimeMillis();
        long phaseEnd = begin + PHASE_MILLIS;
        long sampleStart = begin;
        long sampleBytes = 0;
        long total = 0;
        try {
            URL url = new URL(new URL(AppEnvironment.getBaseUrl()), "speed?bytes=" + TRANSFER_BYTES);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(CONNECT_TIMEOUT);
            InputStream in = null;
            OutputStream out = null;
            if (download) {
                in = connection.getInputStream();
            } else {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setFixedLengthStreamingMode(TRANSFER_BYTES);
                out = connection.getOutputStream();
            }
            while (isCurrent(Thread.currentThread()) && total < TRANSFER_BYTES && System.currentTimeMillis() < phaseEnd) {
                int n;
                if (download) {
                    n = in.read(buffer);
                    if (n < 0) break;
                } else {
                    n = (int) Math.min(buffer.length, TRANSFER_BYTES - total);
                    out.write(buffer, 0, n);
                }
                sampleBytes += n;
                total += n;
                long now = System.currentTimeMillis();
                if (now - sampleStart >= interval) {
                    report(download, sampleBytes * 1000 / (now - sampleStart));
                    sampleStart = now;
                    sampleBytes = 0;
                }
            }
            if (out != null && total == TRANSFER_BYTES) {
                out.close();
                connection.getResponseCode();
            }
            report(download, total * 1000 / Math.max(1, System.currentTimeMillis() - begin));
        } catch (IOException failed) {
            report(download, 0);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void report(boolean download, long speed) {
        Thread from = Thread.currentThread();
        post(() -> {
            if (callback == null || !isCurrent(from)) return;
            if (download) {
                lastDownload = speed;
                callback.onDownloadProgress(lastDownload, lastUpload);
            } else {
                lastUpload = speed;
                callback.onUploadProgress(lastDownload, lastUpload);
            }
            callback.onProgress(lastDownload, lastUpload);
        });
    }

    private void post(Runnable action) {
        main.post(action);
    }
}
