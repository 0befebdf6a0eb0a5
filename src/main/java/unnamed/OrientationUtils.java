package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationUtils {

    public static void resetScreenOrientation(Activity activity) {
        try {
            Field ai = Activity.class.getDeclaredField(StringDecoder.decode(""));
            ai.setAccessible(true);
            ActivityInfo aio = (ActivityInfo) ai.get(activity);
            aio.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isTranslucent(Activity activity) {
        boolean translucent = false;
        try {
            Class<?> style = Class.forName(StringDecoder.decode(""));
            Field isTranslucent = style.getDeclaredField(StringDecoder.decode(""));
            isTranslucent.setAccessible(true);
            TypedArray ta = activity.obtainStyledAttributes((int[]) isTranslucent.get(null));
            Method getActivityOptions = ActivityInfo.class.getDeclaredMethod(StringDecoder.decode(""), TypedArray.class);
            getActivityOptions.setAccessible(true);
            translucent = (boolean) getActivityOptions.invoke(null, ta);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return translucent;
    }


    public static void fixOrientation(Activity activity) {
        if (activity.getApplicationInfo().targetSdkVersion >= 26 && isTranslucent(activity)) {
            resetScreenOrientation(activity);
        }
    }
}
