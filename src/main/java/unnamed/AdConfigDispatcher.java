package unnamed;

/**
 * Hands the global ad config that {@link AdConfigManager2} has just applied to the ones who read it later: it keeps
 * it as the current config. Nothing in the app reads it back yet.
 */
public final class AdConfigDispatcher {
    private static volatile AdConfig current;

    private AdConfigDispatcher() {
    }

    public static void dispatch(AdConfig config) {
        current = config;
    }
}
