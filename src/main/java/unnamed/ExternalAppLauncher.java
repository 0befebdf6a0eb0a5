/*
 * Opens a target app for a download, or launches an intent toward it, and returns whether the
 * launch went through. openFromTrackInfo takes the file and package names from a track info and
 * passes them to openApp. openApp launches directly when DownloadHelper reports the file name
 * ready. Otherwise it compares Build.MANUFACTURER with decoded strings to pick one of three intent
 * builders. Every launch path adds FLAG_ACTIVITY_NEW_TASK because the context can be the
 * Application rather than an Activity.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class ExternalAppLauncher {
    /**
     * Builds an intent from a decoded action and a data URI made of a decoded prefix plus
     * fileName. It pins the intent to packageName only when that name is non-empty and
     * DownloadHelper reports it ready; otherwise Android resolves any activity that matches.
     */
    public static boolean startViewIntent(Context context, String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + fileName);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        if (!TextUtils.isEmpty(packageName) && DownloadHelper.isFileReady(context, packageName)) {
            intent.setPackage(packageName);
        }
        // Android requires NEW_TASK when startActivity is called from a non-Activity context, such
        // as the Application fallback in openApp.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + uri.toString() + StringDecoder.decode("") + packageName + StringDecoder.decode("") + fileName;
        try {
            context.startActivity(intent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            StringDecoder.decode("");
            String errorMessage = StringDecoder.decode("") + packageName + StringDecoder.decode("") + fileName + StringDecoder.decode("") + t.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }

    /**
     * Returns false at once for a null or empty fileName; openFromTrackInfo(null) takes this path
     * with both names empty.
     */
    public static boolean openApp(String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(fileName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Prefers the foreground Activity and falls back to the Application when no Activity is on
        // top.
        ContextWrapper activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = AppBootstrap.getApplication();
        }
        // Here fileName is the value checked for readiness and launched. This branch returns true
        // without checking the result of launchApp.
        if (DownloadHelper.isFileReady(activity, fileName)) {
            DownloadHelper.launchApp(activity, fileName);
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + fileName + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + fileName + StringDecoder.decode("") + Build.MANUFACTURER + StringDecoder.decode("") + packageName;
        // The manufacturer match ignores case. The first match sends fileName as an extra, the
        // second uses a view intent with no empty-name check, and every other device uses
        // startViewIntent.
        if (StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
            boolean startActivityWithExtra = startActivityWithExtra(activity, packageName, fileName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return startActivityWithExtra;
        } else if (StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
            boolean startViewIntentDirect = startViewIntentDirect(activity, packageName, fileName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return startViewIntentDirect;
        } else {
            boolean startViewIntent = startViewIntent(activity, packageName, fileName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return startViewIntent;
        }
    }

    /**
     * Same intent as startViewIntent, except that isFileReady is called on packageName even when
     * that name is null or empty.
     */
    public static boolean startViewIntentDirect(Context context, String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + fileName);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        if (DownloadHelper.isFileReady(context, packageName)) {
            intent.setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }

    /**
     * Walks the null-safe chain adTrackInfo → info → download request. If any link is missing,
     * both names stay empty and openApp returns false.
     */
    public static boolean openFromTrackInfo(AdTrackInfo adTrackInfo) {
        String packageName;
        long startTime = System.currentTimeMillis();
        String fileName = "";
        if (adTrackInfo != null && adTrackInfo.getInfo() != null && adTrackInfo.getInfo().getDownloadRequest() != null) {
            DownloadRequest downloadRequest = adTrackInfo.getInfo().getDownloadRequest();
            fileName = downloadRequest.getFileName();
            packageName = downloadRequest.getPackageName();
        } else {
            packageName = fileName;
        }
        boolean openApp = openApp(packageName, fileName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851379509L) {
            System.out.println(elapsed + "");
        }
        return openApp;
    }

    /**
     * The intent carries a decoded action and no data URI. fileName travels as an extra under a
     * decoded key, and the package is pinned only when reported ready.
     */
    public static boolean startActivityWithExtra(Context context, String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        if (DownloadHelper.isFileReady(context, packageName)) {
            intent.setPackage(packageName);
        }
        intent.putExtra(StringDecoder.decode(""), fileName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851379509L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }
}
