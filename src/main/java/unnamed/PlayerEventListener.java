package unnamed;

/** What the video player reports: start, progress (reset, stopped, position, duration in ms), click, end, error. */
public interface PlayerEventListener {
    void onError(int code, String message);

    void onClick();

    void onStart();

    void onProgress(boolean reset, boolean stopped, long position, long duration);

    void onComplete();
}
