package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The launch chain's first link: a target naming one of the app's activity classes starts that activity. */
public class ChainLauncher extends ChainedLauncher {

    @Override
    public boolean canLaunch(Context ctx, String className) {
        Class<?> type;
        try {
            type = Class.forName(className, false, ctx.getClassLoader());
        } catch (ClassNotFoundException | RuntimeException e) {
            return false;
        }
        if (!Activity.class.isAssignableFrom(type)) {
            return false;
        }
        Intent intent = new Intent(ctx, type);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
        return true;
    }
}
