package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/** App-wide helpers of the in-house ads: the app context, the gates of a show, full-screen pages. */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static Context nonNullContext(Context context) {
        return context != null ? context : getAppContext();
    }

    /** True when WeChat is installed (the in-house ads are only shown then). */
    public static boolean isWxInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True in a debuggable build, where the ads' details are logged. */
    public static boolean isAppReady() {
        Context context = getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean appReady() {
        return isAppReady();
    }

    public static String getEmptyString() {
        return "";
    }

    /** The user tapped an in-house ad that downloads an app: the download starts. */
    public static void startDownload(AdTrackInfo info, long showTime, int index) {
        downloadFile(info, showTime, false, index);
    }

    /** Downloads the ad's app (the address of its request data's download) into the app's cache. */
    public static void downloadFile(AdTrackInfo info, long time, boolean again, int requestId) {
        DownloadRequest request = info == null || info.getInfo() == null ? null : info.getInfo().getDownloadRequest();
        if (request == null || TextUtils.isEmpty(request.getUrl()) || getAppContext() == null) {
            return;
        }
        ResourcePrefetcher.getInstance().request(getAppContext(), request.getUrl(), null);
    }

    /** True when the app of that package is installed. */
    public static boolean isFileReady(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName);
    }

    /** Opens the installed app of that package at its launcher screen. */
    public static void launchApp(Context context, String packageName) {
        Context from = nonNullContext(context);
        Intent intent = from.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** The device id that the app's requests carry. */
    public static String getDeviceId() {
        return DeviceInfo.getDeviceId(getAppContext());
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    /** The size in bytes of the app's installed package. */
    public static long getFileLength() {
        return FileUtils.getFileLength(getAppContext().getApplicationInfo().sourceDir);
    }

    /** Shows the page over the whole screen, without status and navigation bars. */
    public static void setFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
