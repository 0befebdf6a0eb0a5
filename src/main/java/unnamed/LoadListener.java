package unnamed;

/** The channel attribution's answers ({@link AppBootstrap#loadAd}). */
public interface LoadListener {
    void onError(AdLoadError error);

    /** A state change of the attribution; 2 resets the channel. */
    void onStatus(int state);

    /** Whether the attribution may still act on the screen that asked. */
    boolean shouldStop();

    void onSuccess();
}
