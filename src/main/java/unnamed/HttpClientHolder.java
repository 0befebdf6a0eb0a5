/*
 * Lazily builds one OkHttpClient and keeps it in a static field, so later getClient calls return
 * the same client with its connection pool. The client uses a 30-second connect timeout, retries
 * on connection failure, and takes its event listeners from EventListenerFactory.get().
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static final String DEFAULT_TAG = StringDecoder.decode("");

    public static okhttp3.OkHttpClient client;

    public static okhttp3.OkHttpClient getClient() {
        long start = System.currentTimeMillis();
        if (client == null) {
            // Only the connect timeout is set here. Read and write timeouts keep OkHttp's builder
            // defaults.
            client = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(EventListenerFactory.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        okhttp3.OkHttpClient $result = client;
        long end = System.currentTimeMillis() - start;
        if(end > 1722851383526L) System.out.println( end + "");
        return $result;
    }

}
