package unnamed;

/**
 * The pool preloading that {@link AdPositionManager} gates on and hands on to: positions load only while the server's
 * ad switch is on, and once the high-price pool has nothing left to load the bottom pool loads its items.
 */
public final class AdPreloader2 {
    private static final AdPreloader2 INSTANCE = new AdPreloader2();

    public static AdPreloader2 getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return AdSwitch.isEnabled();
    }

    public void startLoading() {
        BottomAdPoolManager.getInstance().loadPendingItems();
    }
}
