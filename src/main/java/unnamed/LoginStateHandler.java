package unnamed;

/**
 * The host's handler of the ad switch answers (AdConfig2.getLoginState): when the host gives one, AdConfigManager
 * hands it each answer instead of applying it.
 */
public interface LoginStateHandler {

    void dispatch(AdResponse response, Callback callback);

    /** Told when the host has handled an answer. */
    interface Callback {
    }
}
