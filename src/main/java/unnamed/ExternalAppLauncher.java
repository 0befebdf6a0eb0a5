package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class ExternalAppLauncher {
    public static boolean startViewIntent(Context context, String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode("");
        Uri uri = Uri.parse(string + fileName);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        if (!TextUtils.isEmpty(packageName) && DownloadHelper.isFileReady(context, packageName)) {
            intent.setPackage(packageName);
        }
        intent.addFlags(268435456);
        StringDecoder.decode("");
        String sb2 = StringDecoder.decode("") + uri.toString() + StringDecoder.decode("") + packageName + StringDecoder.decode("") + fileName;
        try {
            context.startActivity(intent);
            long now = System.currentTimeMillis() - startTime;
            if (now > 1722851379509L) {
                System.out.println(now + "");
            }
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            StringDecoder.decode("");
            String sb4 = StringDecoder.decode("") + packageName + StringDecoder.decode("") + fileName + StringDecoder.decode("") + th.toString();
            long now2 = System.currentTimeMillis() - startTime;
            if (now2 > 1722851379509L) {
                System.out.println(now2 + "");
            }
            return false;
        }
    }

    public static boolean openApp(String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(fileName)) {
            long now = System.currentTimeMillis() - startTime;
            if (now > 1722851379509L) {
                System.out.println(now + "");
            }
            return false;
        }
        ContextWrapper activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = AppBootstrap.getApplication();
        }
        if (DownloadHelper.isFileReady(activity, fileName)) {
            DownloadHelper.launchApp(activity, fileName);
            StringDecoder.decode("");
            String sb = StringDecoder.decode("") + fileName + StringDecoder.decode("");
            long now2 = System.currentTimeMillis() - startTime;
            if (now2 > 1722851379509L) {
                System.out.println(now2 + "");
            }
            return true;
        }
        StringDecoder.decode("");
        String sb2 = StringDecoder.decode("") + fileName + StringDecoder.decode("") + Build.MANUFACTURER + StringDecoder.decode("") + packageName;
        if (StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
            boolean startActivityWithExtra = startActivityWithExtra(activity, packageName, fileName);
            long now3 = System.currentTimeMillis() - startTime;
            if (now3 > 1722851379509L) {
                System.out.println(now3 + "");
            }
            return startActivityWithExtra;
        } else if (StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
            boolean startViewIntentDirect = startViewIntentDirect(activity, packageName, fileName);
            long now4 = System.currentTimeMillis() - startTime;
            if (now4 > 1722851379509L) {
                System.out.println(now4 + "");
            }
            return startViewIntentDirect;
        } else {
            boolean startViewIntent = startViewIntent(activity, packageName, fileName);
            long now5 = System.currentTimeMillis() - startTime;
            if (now5 > 1722851379509L) {
                System.out.println(now5 + "");
            }
            return startViewIntent;
        }
    }

    public static boolean startViewIntentDirect(Context context, String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode("");
        Uri uri = Uri.parse(string + fileName);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        if (DownloadHelper.isFileReady(context, packageName)) {
            intent.setPackage(packageName);
        }
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
            long now = System.currentTimeMillis() - startTime;
            if (now > 1722851379509L) {
                System.out.println(now + "");
            }
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            long now2 = System.currentTimeMillis() - startTime;
            if (now2 > 1722851379509L) {
                System.out.println(now2 + "");
            }
            return false;
        }
    }

    public static boolean openFromTrackInfo(AdTrackInfo adTrackInfo) {
        String str;
        long startTime = System.currentTimeMillis();
        String str2 = "";
        if (adTrackInfo != null && adTrackInfo.getInfo() != null && adTrackInfo.getInfo().getDownloadRequest() != null) {
            DownloadRequest downloadRequest = adTrackInfo.getInfo().getDownloadRequest();
            str2 = downloadRequest.getFileName();
            str = downloadRequest.getPackageName();
        } else {
            str = str2;
        }
        boolean openApp = openApp(str, str2);
        long now = System.currentTimeMillis() - startTime;
        if (now > 1722851379509L) {
            System.out.println(now + "");
        }
        return openApp;
    }

    public static boolean startActivityWithExtra(Context context, String packageName, String fileName) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        if (DownloadHelper.isFileReady(context, packageName)) {
            intent.setPackage(packageName);
        }
        intent.putExtra(StringDecoder.decode(""), fileName);
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
            long now = System.currentTimeMillis() - startTime;
            if (now > 1722851379509L) {
                System.out.println(now + "");
            }
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            long now2 = System.currentTimeMillis() - startTime;
            if (now2 > 1722851379509L) {
                System.out.println(now2 + "");
            }
            return false;
        }
    }
}
