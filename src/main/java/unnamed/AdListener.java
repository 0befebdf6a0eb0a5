package unnamed;

/** Listener of the ad switch/attribution config ({@link AdConfigManager}): told each answer, cached or fresh. */
public interface AdListener {
    void onLoaded(AdResponse response);
}
