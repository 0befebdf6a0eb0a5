/*
 * Builds one launcher chain at class load: ChainLauncher, then ContextFilter, then
 * WebActivityLauncher, then BrowserLauncher. launch hands each context and URL to the head of that
 * chain and returns its result.
 */
package unnamed;

import android.content.Context;

public class AppLauncher {
    public static ChainedLauncher chain;

    static {
        // Each setNext links one handler to the next, so this order is the order in which the
        // chain is entered.
        ChainedLauncher head = new ChainLauncher();
        chain = head;
        ChainedLauncher exclude = new ContextFilter();
        head.setNext(exclude);
        ChainedLauncher web = new WebActivityLauncher();
        exclude.setNext(web);
        BrowserLauncher browser = new BrowserLauncher();
        web.setNext(browser);
    }

    public static boolean launch(Context context, String url) {
        long startTime = System.currentTimeMillis();
        boolean launchResult = chain.doLaunch(context, url);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1722851387345L) {
            System.out.println(spendTime + "ms)");
        }
        return launchResult;
    }
}
