/*
 * Builds a non-null WebClient from a Context, wiring in the supplied listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ClientFactory {
    @NonNull
    WebClient createClient(
            @NonNull final Context context,
            @NonNull final WebClient.ClientListener clientListener
    );
}
