package unnamed;

import android.text.TextUtils;

/** The session's attribution: the channel the server attributes the install to becomes the app's current channel. */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void handleResponse(AdResult result) {
        if (result != null && !TextUtils.isEmpty(result.channel)) {
            AppBootstrap.setChannel(result.channel);
        }
    }
}
