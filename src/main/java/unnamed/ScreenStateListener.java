package unnamed;

/** Hears the screen going on (interactive) or off. */
public interface ScreenStateListener {
    void onScreenStateChanged(boolean interactive);
}
