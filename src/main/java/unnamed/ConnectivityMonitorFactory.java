/*
 * Picks the connectivity monitor for a context. When the app holds ACCESS_NETWORK_STATE it returns
 * a real ConnectivityMonitor wired to the listener; otherwise it returns a NoopConnectivityMonitor
 * that is not given the listener.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements ClientFactory {
    @NonNull
    @Override
    public WebClient createClient(@NonNull Context context, @NonNull WebClient.ClientListener listener) {
        int res = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        // The flag records only that the permission was granted, not that a network is available.
        boolean isConnected = res == PackageManager.PERMISSION_GRANTED;
        Log.isLoggable("ConnectivityMonitor", Log.DEBUG);
        return isConnected ? new ConnectivityMonitor(context, listener) : new NoopConnectivityMonitor();
    }
}
