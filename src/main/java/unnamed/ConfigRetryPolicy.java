package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** The retry policy of a position config request that a preset config can stand in for: its own (short) timeout. */
public class ConfigRetryPolicy extends DefaultRetryPolicy {
    public ConfigRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
