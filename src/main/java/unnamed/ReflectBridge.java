package unnamed;

import android.app.Activity;
import android.app.Application;

import com.cyridor.yun.common.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectBridge {
    public static final String LOOKUP_TOKEN = StringDecoder.decode("");

    public static void initApplication(Application application) {
        long start = System.currentTimeMillis();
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
        long end = System.currentTimeMillis();
        if (end - start > 1722851387208L) System.out.println((end - start) + "");

    }

    public static void invokeActivity(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Object instance = clz.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method targetMethod = clz.getDeclaredMethod(StringDecoder.decode(""));
            targetMethod.setAccessible(true);
            targetMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387208L) System.out.println((end - start) + "");

    }

    public static String fetchString() {
        long start = System.currentTimeMillis();
        String result = callStringMethod(StringDecoder.decode(""), null);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387208L) System.out.println((end - start) + "");

        return result;
    }

    public static String callStringMethod(String param, String param2) {
        long start = System.currentTimeMillis();
        String result;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Object instance = clz.getDeclaredMethod(StringDecoder.decode("")).invoke(null);
            Method targetMethod = clz.getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            targetMethod.setAccessible(true);
            result = (String) targetMethod.invoke(instance, param, param2);
            long end = System.currentTimeMillis();
            if (end - start > 1722851387208L) System.out.println((end - start) + "");
        } catch (Exception e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1722851387208L) System.out.println((end - start) + "");
            return null;
        }

        return result;
    }

    public static LogConfigE[] fetchLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] configs;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method targetMethod = clz.getDeclaredMethod(StringDecoder.decode(""));
            targetMethod.setAccessible(true);
            configs = (LogConfigE[]) targetMethod.invoke(null);
            long end = System.currentTimeMillis();
            if (end - start > 1722851387208L) System.out.println((end - start) + "");
        } catch (Exception e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1722851387208L) System.out.println((end - start) + "");
            return null;
        }

        return configs;
    }

}
