package unnamed;

import java.lang.reflect.Method;

/** Tells a vendor OS (HarmonyOS) from plain Android and reads its version. */
public class OsFlavorHelper {
    public static boolean isCustomOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getCustomOsVersion() {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class);
            return (String) get.invoke(null, "hw_sc.build.platform.version");
        } catch (Throwable e) {
            return "";
        }
    }
}
