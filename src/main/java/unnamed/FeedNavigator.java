package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a routed page (an ARouter path) from the given context. */
public class FeedNavigator {

    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }
}
