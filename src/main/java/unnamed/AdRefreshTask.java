package unnamed;

/** Bus event: a new global ad config arrived; subscribers re-read its request-frequency settings. */
public class AdRefreshTask {
    private final AdConfig config;

    public AdRefreshTask(AdConfig config) {
        this.config = config;
    }

    public AdConfig getConfig() {
        return config;
    }
}
