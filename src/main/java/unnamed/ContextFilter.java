/*
 * A ChainedLauncher subclass whose canLaunch answers false for every context and bundle name,
 * after a timing check that never changes that answer.
 */
package unnamed;

import android.content.Context;

public class ContextFilter extends ChainedLauncher {
    @Override
    public boolean canLaunch(Context context, String bundleName)
    {
        long start=System.currentTimeMillis();
        {
            long end=System.currentTimeMillis();
            if ((end - start) > 1722851387346L) {
                System.out.println((end - start) + "ms)");
            }
        }
        return false;
    }
}
