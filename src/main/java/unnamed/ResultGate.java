/*
 * A process-wide singleton that gates a success or failure result through bit 0 of flags. It
 * tracks whether the result is active and delivers it at most once to the host's result callback.
 * dispatchResult acts only when bit 0 is set and handleResult only when it is clear, so setFlags
 * decides which of the two updates active. Any change of active from true to false runs
 * AppBootstrap.legacyInit().
 */
package unnamed;

public class ResultGate {
    public int flags = 0;
    public boolean active = false;
    public boolean pending = true;

    public static ResultGate getInstance() {
        long start = System.currentTimeMillis();
        ResultGate instance = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722851387326L) {
            System.out.println(cost + "");
        }
        return instance;
    }

    public void dispatchResult(boolean success) {
        long start = System.currentTimeMillis();
        // Only the lowest bit counts: flags 3 (binary 11) passes, flags 2 (binary 10) does not.
        if ((this.flags & 1) != 0) {
            setActive(success);
            AdConfig2 adConfig = AppBootstrap.getHostConfig();
            BoolProvider<Boolean> callback = adConfig == null ? null : adConfig.getResultCallback();
            // Clearing pending before the call keeps later dispatches from reaching the callback
            // again. With no config or no callback, pending stays true, so a later dispatch can
            // still deliver once.
            if (this.pending && callback != null) {
                this.pending = false;
                callback.onResult(success);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722851387326L) {
            System.out.println(cost + "");
        }
    }

    public void handleResult(boolean success) {
        long start = System.currentTimeMillis();
        // With bit 0 set, this leaves active untouched and dispatchResult is the only path that
        // changes it.
        if ((this.flags & 1) != 0) {
            StringDecoder.decode("");
        } else {
            setActive(success);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722851387326L) {
            System.out.println(cost + "");
        }
    }

    public void setFlags(int flags) {
        long start = System.currentTimeMillis();
        this.flags = flags;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722851387326L) {
            System.out.println(cost + "");
        }
    }

    public final void setActive(boolean active) {
        long start = System.currentTimeMillis();
        // Only a true-to-false change runs legacyInit; because active starts false, a first
        // setActive(false) does nothing.
        boolean legacy = !active && this.active;
        this.active = active;
        if (legacy) {
            AppBootstrap.legacyInit();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722851387326L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The instance is created when the JVM first initializes InstanceHolder, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final ResultGate instance = new ResultGate();

        public static ResultGate getInstance() {
            long start = System.currentTimeMillis();
            ResultGate instance = InstanceHolder.instance;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851387326L) {
                System.out.println(cost + "");
            }
            return instance;
        }
    }
}
