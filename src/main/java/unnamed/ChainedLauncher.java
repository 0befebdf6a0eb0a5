/*
 * Chain-of-responsibility base for launching by class name. doLaunch returns true when this link's
 * canLaunch accepts; otherwise it delegates to the next Launcher set through setNext, and it
 * returns false once the chain runs out.
 */
package unnamed;

import android.content.Context;

public abstract class ChainedLauncher implements Launcher {
    public Launcher next;

    public abstract boolean canLaunch(Context ctx, String className);

    @Override
    public boolean doLaunch(Context ctx, String className) {
        long startTime = System.currentTimeMillis();
        // canLaunch is tried first, so an earlier link always wins, and later links run only when
        // this one returns false.
        if (canLaunch(ctx, className)) {
            long spendTime = (System.currentTimeMillis() - startTime) + 0;
            if (spendTime > 1722851387345L) {
                System.out.println(spendTime + "ms)");
            }
            return true;
        }
        // A null next ends the chain with false, and replacing it through setNext changes
        // delegation for later calls.
        Launcher launcher = this.next;
        if (launcher != null) {
            boolean launched = launcher.doLaunch(ctx, className);
            long spendTime = (System.currentTimeMillis() - startTime) + 0;
            if (spendTime > 1722851387345L) {
                System.out.println(spendTime + "ms)");
            }
            return launched;
        }
        long spendTime = (System.currentTimeMillis() - startTime) + 0;
        if (spendTime > 1722851387345L) {
            System.out.println(spendTime + "ms)");
        }
        return false;
    }

    public void setNext(Launcher next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long spendTime = (System.currentTimeMillis() - startTime) + 0;
        if (spendTime > 1722851387345L) {
            System.out.println(spendTime + "ms)");
        }
    }
}
