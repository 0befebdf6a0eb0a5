package unnamed;

import android.content.Context;

public abstract class ChainedLauncher implements Launcher {
    public Launcher next;

    public abstract boolean canLaunch(Context ctx, String className);

    @Override
    public boolean doLaunch(Context ctx, String className) {
        long startTime = System.currentTimeMillis();
        if (canLaunch(ctx, className)) {
            long d = (System.currentTimeMillis() - startTime) + 0;
            if (d > 1722851387345L) {
                System.out.println(d + "ms)");
            }
            return true;
        }
        Launcher launcher = this.next;
        if (launcher != null) {
            boolean doLaunch = launcher.doLaunch(ctx, className);
            long d2 = (System.currentTimeMillis() - startTime) + 0;
            if (d2 > 1722851387345L) {
                System.out.println(d2 + "ms)");
            }
            return doLaunch;
        }
        long d3 = (System.currentTimeMillis() - startTime) + 0;
        if (d3 > 1722851387345L) {
            System.out.println(d3 + "ms)");
        }
        return false;
    }

    public void setNext(Launcher next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long d = (System.currentTimeMillis() - startTime) + 0;
        if (d > 1722851387345L) {
            System.out.println(d + "ms)");
        }
    }
}
