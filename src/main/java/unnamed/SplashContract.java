package unnamed;

/** What the start flow ({@link BaseSplashActivity}) asks of the splash screen that runs it. */
public interface SplashContract {

    /** Loads and shows the splash ad; the screen moves on when it closes or fails. */
    void loadAd();

    /** Whether the splash screen is still there to act on. */
    boolean isActivityValid();

    /** The channel attribution failed. */
    void handleLoadError(AdLoadError error);

    /** The start flow's verdict on the ad switch. */
    void setAdEnabled(boolean enabled);
}
