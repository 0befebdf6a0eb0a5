/*
 * Static Android helpers that find this app's first launchable activity, check whether a package
 * is installed, start activities without letting exceptions escape, work out the current process
 * name, and hide the app's first task from the recents screen. getProcessName tries three sources
 * in turn: the platform call on API 28 and up, otherwise readCmdline, then the reflective
 * getReflectedValue. excludeFromRecents uses matchesAnyClass to keep the task visible when its
 * base activity is in a caller-supplied list. Apart from matchesAnyClass, the methods catch their
 * own failures and report them as null, false or a silent return.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {
    public static boolean matchesAnyClass(String componentName, List<Class<?>> classes) {
        for (Class<?> clazz : classes) {
            // True when componentName equals a class's fully qualified name or merely contains it,
            // so "com.a.Main$Inner" matches com.a.Main; an empty list gives false, and a null
            // componentName throws once the list has an entry.
            if (componentName.equals(clazz.getName()) || componentName.contains(clazz.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取应用的首个页面
     *
     * @return
     */
    public static String getLauncherActivity(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only NameNotFoundException is caught above, so a missing package ends here with null.
        if (packageInfo == null) {
            return null;
        }
        // Action and category come from StringDecoder, and setPackage limits the query to this
        // app's own activities.
        Intent resolveIntent = new Intent(StringDecoder.decode(""), null);
        resolveIntent.addCategory(StringDecoder.decode(""));

        resolveIntent.setPackage(packageInfo.packageName);

        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // Only the first match is used, in whatever order PackageManager returns them; an empty
        // result gives null.
        ResolveInfo resolveinfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();
        if (resolveinfo != null) {
            String pkgName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            // activityInfo.name is the fully qualified class name of the activity, not a label.
            return className;
        }
        return null;
    }

    public static String getReflectedValue() {
        try {
            // The class is loaded without running its static initialisers (false), using
            // Application's class loader; the no-argument declared method is then made accessible
            // and invoked statically (null receiver).
            Class<?> clazz = Class.forName(StringDecoder.decode(""), false,
                    Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            Object result = method.invoke(null);
            // A non-String result, or any Throwable along the way, ends in null.
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
            // ignore
        }

        return null;
    }

    /**
     * True only if startActivity returned normally; any exception is printed and turned into
     * false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name answers false without querying PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getPackageInfo throws for an absent package, so packageInfo stays null and the result is
        // false.
        return packageInfo != null;
    }

    public static String readCmdline() {
        FileInputStream cmdlineIn = null;
        try {
            String pathCmdline = StringDecoder.decode("");
            cmdlineIn = new FileInputStream(pathCmdline);
            //read at most 256 bytes
            byte[] processName = new byte[256];
            int byteRead = 0;
            // Bytes are read one at a time and reading stops at a 0 byte, at end of stream (-1) or
            // after 256 bytes; e.g. the bytes "abc", 0, "def" yield "abc".
            for (int b = cmdlineIn.read(); b > 0 && byteRead < 256; byteRead++, b = cmdlineIn.read()) {
                processName[byteRead] = (byte) b;
            }
            // If the first read already ended the loop, byteRead is 0 and the method falls through
            // to null.
            if (byteRead > 0) {
                // The charset name is decoded too; an unsupported name throws and is swallowed,
                // giving null.
                return new String(processName, 0, byteRead, StringDecoder.decode(""));
            }
        } catch (Throwable ignore) {
            //something wrong ignore
        } finally {
            // The finally block closes the stream on every path, including the early return with a
            // decoded string.
            try {
                if (cmdlineIn != null) {
                    cmdlineIn.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void excludeFromRecents(Context context, List<Class<?>> remainPageList) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (manager == null) {
                return;
            }

            // Below API 21 this method does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Each guard returns quietly when there is no first task or it has no task info.
                if (manager.getAppTasks() == null) {
                    return;
                }
                if (manager.getAppTasks().size() == 0) {
                    return;
                }
                if (manager.getAppTasks().get(0).getTaskInfo() == null) {
                    return;
                }
                // Only on API 23 and up is the base activity checked; on API 21 and 22 the task is
                // always excluded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ComponentName component = manager.getAppTasks().get(0).getTaskInfo().baseActivity;
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + component.getClassName();
                    if (remainPageList != null) {
                        // A base activity matching any class in remainPageList (see
                        // matchesAnyClass) leaves the task in recents.
                        if (matchesAnyClass(component.getClassName(), remainPageList)) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            return;
                        }
                    }
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Only the first app task is excluded; an exception such as a null component is
                // caught below.
                manager.getAppTasks().get(0).setExcludeFromRecents(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getProcessName() {
        try {
            // On API 28 and up the platform value is returned directly, without trying the
            // fallbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }
            // try use readCmdline first
            String processName = readCmdline();
            // A null or empty result from readCmdline falls through to the reflective lookup.
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            return getReflectedValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
