package unnamed;

/**
 * The ad side's app state: whether the SDK is started and offline (AppBootstrap), and the ad switch's request state
 * (AdConfigManager): ready (the switch is still asked for directly; a fresh answer ends it) and allowed.
 */
public final class AdAppContext {

    private static final AdAppContext INSTANCE = new AdAppContext();
    private static final State STATE = new State();

    public static AdAppContext getInstance() {
        return INSTANCE;
    }

    public static State getState() {
        return STATE;
    }

    public boolean isInitialized() {
        return AppBootstrap.isInitialized();
    }

    public boolean isOfflineMode() {
        return AppBootstrap.isOfflineMode();
    }

    public static final class State {
        private volatile boolean ready = true;
        private volatile boolean allowed = true;

        public boolean isReady() {
            return ready;
        }

        public boolean isAllowed() {
            return allowed;
        }

        public void update(boolean ready, boolean allowed) {
            this.ready = ready;
            this.allowed = allowed;
        }
    }
}
