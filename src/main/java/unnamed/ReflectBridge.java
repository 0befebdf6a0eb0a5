package unnamed;

import android.app.Activity;
import android.app.Application;

import com.cyridor.yun.common.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectBridge {
    public static final String LOOKUP_TOKEN = StringDecoder.decode("");

    public static void initApplication(Application application) {
        long start0 = System.currentTimeMillis();
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method instanceMethod = clz.getDeclaredMethod(StringDecoder.decode(""));
            instanceMethod.setAccessible(true);
            Object instance = instanceMethod.invoke(null);
            Method applicationMethod = clz.getDeclaredMethod(StringDecoder.decode(""), Application.class);
            applicationMethod.setAccessible(true);
            applicationMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end0 = System.currentTimeMillis();
        if (end0 - start0 > 1722851387208L) System.out.println((end0 - start0) + "");

    }

    public static void invokeActivity(Activity activity) {
        long start1 = System.currentTimeMillis();
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Object obj = clz.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method targetMethod = clz.getDeclaredMethod(StringDecoder.decode(""));
            targetMethod.setAccessible(true);
            targetMethod.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end1 = System.currentTimeMillis();
        if (end1 - start1 > 1722851387208L) System.out.println((end1 - start1) + "");

    }

    public static String fetchString() {
        long start2 = System.currentTimeMillis();
        String result = callStringMethod(StringDecoder.decode(""), null);
        long end2 = System.currentTimeMillis();
        if (end2 - start2 > 1722851387208L) System.out.println((end2 - start2) + "");

        return result;
    }

    public static String callStringMethod(String param, String param2) {
        long start3 = System.currentTimeMillis();
        String result;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Object obj = clz.getDeclaredMethod(StringDecoder.decode("")).invoke(null);
            Method targetMethod = clz.getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            targetMethod.setAccessible(true);
            result = (String) targetMethod.invoke(obj, param, param2);
            long end3 = System.currentTimeMillis();
            if (end3 - start3 > 1722851387208L) System.out.println((end3 - start3) + "");
        } catch (Exception e) {
            e.printStackTrace();
            long end3 = System.currentTimeMillis();
            if (end3 - start3 > 1722851387208L) System.out.println((end3 - start3) + "");
            return null;
        }

        return result;
    }

    public static LogConfigE[] fetchLogConfigs() {
        long start4 = System.currentTimeMillis();
        LogConfigE[] configs;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method targetMethod = clz.getDeclaredMethod(StringDecoder.decode(""));
            targetMethod.setAccessible(true);
            configs = (LogConfigE[]) targetMethod.invoke(null);
            long end4 = System.currentTimeMillis();
            if (end4 - start4 > 1722851387208L) System.out.println((end4 - start4) + "");
        } catch (Exception e) {
            e.printStackTrace();
            long end4 = System.currentTimeMillis();
            if (end4 - start4 > 1722851387208L) System.out.println((end4 - start4) + "");
            return null;
        }

        return configs;
    }

}
