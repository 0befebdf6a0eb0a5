package unnamed;

import android.content.Context;

/** Connectivity monitor used when the app may read the network state. */
public class ConnectivityMonitor implements WebClient {
    public final Context context;
    public final ClientListener listener;

    public ConnectivityMonitor(Context context, ClientListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }
}
