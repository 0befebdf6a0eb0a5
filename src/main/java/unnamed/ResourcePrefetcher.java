package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an in-house ad's download (its app or material) into the app's cache ahead of the show, off the main
 * thread; the answer comes on the main thread: success with the file's path, or the HTTP status (or -1) and why.
 */
public final class ResourcePrefetcher {
    private static final ResourcePrefetcher INSTANCE = new ResourcePrefetcher();

    public interface Callback {
        void onResult(boolean success, Integer errCode, String errMsg, String path);
    }

    private ResourcePrefetcher() {
    }

    public static ResourcePrefetcher getInstance() {
        return INSTANCE;
    }

    public void request(Context context, String url, Callback callback) {
        File dir = new File(context.getCacheDir(), "meteor");
        File target = new File(dir, Integer.toHexString(url.hashCode()));
        AsyncExecutor.execute(() -> {
            boolean success = false;
            Integer code = -1;
            String message = null;
            try {
                if (!target.exists()) {
                    fetch(url, dir, target);
                }
                success = true;
                code = 0;
            } catch (HttpStatusException e) {
                code = e.status;
                message = e.getMessage();
            } catch (Exception e) {
                message = e.toString();
            }
            boolean ok = success;
            Integer errCode = code;
            String errMsg = message;
            AsyncExecutor.post(() -> {
                if (callback != null) {
                    callback.onResult(ok, errCode, errMsg, ok ? target.getPath() : url);
                }
            });
        });
    }

    /** Downloads {@code url} into {@code target} (through a part file in {@code dir}). */
    static void fetch(String url, File dir, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status, "HTTP " + status + " for " + url);
            }
            dir.mkdirs();
            File part = new File(dir, target.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("can't keep " + target);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static final class HttpStatusException extends Exception {
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
