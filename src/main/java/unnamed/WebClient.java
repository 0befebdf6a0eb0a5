package unnamed;

/** Watches network connectivity (Glide's ConnectivityMonitor role). */
public interface WebClient {
    interface ClientListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
