package unnamed;

import android.content.Context;

public class AppLauncher {
    public static ChainedLauncher chain;

    static {
        ChainedLauncher head = new ChainLauncher();
        chain = head;
        ChainedLauncher exclude = new ContextFilter();
        head.setNext(exclude);
        ChainedLauncher web = new WebActivityLauncher();
        exclude.setNext(web);
        BrowserLauncher web2 = new BrowserLauncher();
        web.setNext(web2);
    }

    public static boolean launch(Context context, String url) {
        long l2 = System.currentTimeMillis();
        boolean launchResult = chain.doLaunch(context, url);
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1722851387345L) {
            System.out.println(l3 + "ms)");
        }
        return launchResult;
    }
}
