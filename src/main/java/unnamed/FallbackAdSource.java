package unnamed;

/** The source of a platform the app has no network for: it is never ready, so its loaders fail at once. */
public class FallbackAdSource extends AdSlot3 {
    private final String platform;

    public FallbackAdSource(String platform) {
        this.platform = platform;
    }

    @Override
    public String getSourceType() {
        return platform;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void initSucceed() {
    }
}
