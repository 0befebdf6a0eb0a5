/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each crash into
 * a properties-style text file under the app's files directory. init records the previous default
 * handler, and uncaughtException puts it back before reporting. handleException then fills the
 * shared deviceInfo Properties with package, build, storage, memory and custom key/value data plus
 * the stack trace and cause chain, and saveCrashLog appends them to a timestamped file.
 * interactionMode decides what follows: a toast on a looper thread, handing the crash to the
 * previous handler, or killing the process. checkPendingReports later lists saved files and either
 * starts a ReportUploadThread or posts a notification that opens CrashReportDialog.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String LOG_TAG = StringDecoder.decode("");

    public static final String VERSION_NAME_KEY = StringDecoder.decode("");
    public static final String VERSION_CODE_KEY = StringDecoder.decode("");
    public static final String SETTINGS_KEY = StringDecoder.decode("");
    public static final String PACKAGE_NAME_KEY = StringDecoder.decode("");
    public static final String FILES_DIR_KEY = StringDecoder.decode("");
    public static final String MODEL_KEY = StringDecoder.decode("");
    public static final String ANDROID_VERSION_KEY = StringDecoder.decode("");
    public static final String BOARD_KEY = StringDecoder.decode("");
    public static final String BRAND_KEY = StringDecoder.decode("");
    public static final String DEVICE_KEY = StringDecoder.decode("");
    public static final String DISPLAY_KEY = StringDecoder.decode("");
    public static final String FINGERPRINT_KEY = StringDecoder.decode("");
    public static final String HOST_KEY = StringDecoder.decode("");
    public static final String BUILD_ID_KEY = StringDecoder.decode("");
    public static final String PHONE_MODEL_KEY = StringDecoder.decode("");
    public static final String PRODUCT_KEY = StringDecoder.decode("");
    public static final String TAGS_KEY = StringDecoder.decode("");
    public static final String TIME_KEY = StringDecoder.decode("");
    public static final String TYPE_KEY = StringDecoder.decode("");
    public static final String USER_KEY = StringDecoder.decode("");
    public static final String TOTAL_STORAGE_KEY = StringDecoder.decode("");
    public static final String AVAILABLE_STORAGE_KEY = StringDecoder.decode("");
    public static final String CUSTOM_INFO_KEY = StringDecoder.decode("");
    public static final String STACK_TRACE_KEY = StringDecoder.decode("");
    public static final String FATAL_MARKER_A = StringDecoder.decode("");
    public static final String FATAL_MARKER_B = StringDecoder.decode("");
    public static final String WARNING_MARKER = StringDecoder.decode("");
    public static final String DEVICE_ID_KEY = StringDecoder.decode("");
    public static final String DENSITY_KEY = StringDecoder.decode("");
    public static final String MAX_MEMORY_KEY = StringDecoder.decode("");
    public static final String ERROR_KEY = StringDecoder.decode("");

    public static final String SESSION_KEY = StringDecoder.decode("");

    public static final String FILE_PREFIX = StringDecoder.decode("");
    public static final String FILE_SUFFIX = StringDecoder.decode("");

    public static final String EXTRA_REPORT_KEY = StringDecoder.decode("");
    /**
     * Single shared instance created by getInstance; checkPendingReports also goes through it to
     * post the notification.
     */
    public static CrashHandler instance;
    public static Uri uri;
    public Context context;

    /**
     * Shared by every report and never cleared, so each crash overwrites the same keys and any key
     * not rewritten keeps its earlier value.
     */
    public Properties deviceInfo = new Properties();

    public Map<String, String> customInfo = new HashMap<>();

    /**
     * Captured by init before this handler replaces it; stays null if init was never called.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * SILENT by default, which records the crash and then passes it to the previous handler.
     */
    public ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;

    public Bundle settings = new Bundle();
    public String logDirPath = null;

    /**
     * Both flags are reset at the start of handleException and set by saveCrashLog from the stack
     * trace text; if either is set, the dialog step is skipped.
     */
    public boolean hasFatalMarker = false;
    public boolean hasWarningMarker = false;

    /**
     * Synchronized on the class so concurrent first calls cannot create two instances.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Free bytes on the data partition, as available blocks times block size. For example, 1000
     * blocks of 4096 bytes give 4096000. Both values are longs, so the product is computed in long
     * arithmetic.
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Same calculation as getAvailableStorage but over all blocks, giving the partition's total
     * size in bytes.
     */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Must run before any reporting method, since nearly all of them dereference context.
     */
    public void init(Context extra) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = extra;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Restoring the previous handler first means a second crash during reporting goes there
        // instead of back into this method. Reporting exceptions are swallowed so the termination
        // steps below still run.
        try {
            restoreDefaultHandler();
            reportThrowable(e);
        } catch (Exception de) {
        }
        if (interactionMode == ReportingInteractionMode.TOAST) {
            // Give the toast time to show before the process is killed.
            try {
                Thread.sleep(4000);
            } catch (InterruptedException ignored) {
                LogUtil.logThrowable(LOG_TAG, StringDecoder.decode(""), ignored);
            }
        }
        // SILENT delegates to the previous handler. Every other mode looks up the app label only
        // for the log line. The finally block kills this pid and exits with status 10 even when
        // the label lookup fails.
        if (interactionMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(t, e);
        } else {
            String appName = StringDecoder.decode("");
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                appName = appInfo.loadLabel(context.getPackageManager()).toString();
                LogUtil.logThrowable(LOG_TAG, appName + StringDecoder.decode("") + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException nfe) {
                LogUtil.logThrowable(LOG_TAG, StringDecoder.decode(""), nfe);
            } finally {
                LogUtil.logInfo(LOG_TAG, StringDecoder.decode("") + android.os.Process.myPid(), this);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        }
    }

    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public synchronized void setUri(Uri extra) {
        uri = extra;
    }

    /**
     * Reports with whatever interactionMode is currently set.
     */
    public void reportThrowable(Throwable e) {
        handleException(e, interactionMode);
    }

    /**
     * The message is only traced and written through FileTrace; the toast always shows the
     * crash_tip string. A Toast needs a Looper on its thread, so a fresh thread prepares one and
     * loops to keep the toast alive.
     */
    public final void showToast(Context context, String message) {
        FileTrace.trace(message);
        FileTrace.write(message);
        Thread t=new Thread(){
            @Override
            public void run(){
                Looper.prepare();
                Toast.makeText(CrashHandler.this.context, R.string.crash_tip, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        };
        t.start();
    }
    public void setSettings(Bundle extra) {
        settings = extra;
    }

    /**
     * A null mode falls back to interactionMode, and a null throwable is replaced by a new
     * Exception so the trace steps below have something to print.
     */
    public void handleException(Throwable e, ReportingInteractionMode i) {
        if(i == null){
            i = interactionMode;
        }
        if(e == null){
            e = new Exception(StringDecoder.decode(""));
        }
        hasFatalMarker = false;
        hasWarningMarker = false;
        // The toast's string resource id comes from the settings Bundle, where Bundle.getInt
        // yields 0 if the key is absent.
        if(i == ReportingInteractionMode.TOAST){
            Thread t=new Thread(){
                @Override
                public void run(){
                    Looper.prepare();
                    Toast.makeText(context,settings.getInt(StringDecoder.decode("")),Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            };
            t.start();
        }

        // Device info, custom info and the trace must all be in deviceInfo before saveCrashLog
        // reads STACK_TRACE_KEY from it.
        collectDeviceInfo(context);
        deviceInfo.put(CUSTOM_INFO_KEY, buildCustomInfo());
        StringWriter traceWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(traceWriter);
        // The message precedes the trace; a null message is written as the text "null" by
        // Writer.append.
        printWriter.append(e.getMessage());
        e.printStackTrace(printWriter);


        LogUtil.getStackTrace(e);

        // Walks the cause chain to its end, appending each cause's own full trace after the
        // top-level one.
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        deviceInfo.put(STACK_TRACE_KEY, traceWriter.toString());
        printWriter.close();


        // Null when writing failed; the path is only logged here.
        String crashFile = saveCrashLog();
         LogUtil.logInfo(LOG_TAG, crashFile, this);

        // The dialog step runs only when no marker was found and the mode is SILENT or TOAST.
        if (!hasFatalMarker && !hasWarningMarker) {
            if (i == ReportingInteractionMode.SILENT || i == ReportingInteractionMode.TOAST) {
                showCrashDialog(context, null);
            }
        }
    }

    /**
     * The path is directory + FILE_PREFIX when a session property exists + a fixed part + the
     * millisecond timestamp + FILE_SUFFIX. The file is opened in append mode, so a name clash adds
     * to the existing file.
     */
    public final String saveCrashLog() {
        try {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decode(""));
            long timestamp = System.currentTimeMillis();
            String sessionId = deviceInfo.getProperty(SESSION_KEY);

            String dir = getLogDirectory();
            String crashFile = dir + (sessionId != null ? FILE_PREFIX : "") + StringDecoder.decode("") + timestamp + FILE_SUFFIX;

            File outFile = new File(crashFile);
            FileOutputStream fos = new FileOutputStream(outFile, true);
            LogUtil.logInfo(LOG_TAG, crashFile, this);
            String stack = deviceInfo.getProperty(STACK_TRACE_KEY);
            // A fatal match needs both markers. The warning marker is checked only otherwise, so
            // at most one flag is set: a trace containing only WARNING_MARKER sets
            // hasWarningMarker alone.
            if (stack.contains(FATAL_MARKER_A) && stack.contains(FATAL_MARKER_B)) {
                hasFatalMarker = true;
            } else if (stack.contains(WARNING_MARKER)) {
                hasWarningMarker = true;
            }
            // replaceAll treats its first argument as a regex; each match becomes a newline before
            // the trace is stored back.
            stack = stack.replaceAll(StringDecoder.decode(""), "\n");
            deviceInfo.setProperty(STACK_TRACE_KEY, stack);

            writeProperties(fos, deviceInfo);
            fos.flush();
            fos.close();

            return crashFile;
        } catch (Exception e) {
            LogUtil.logThrowable(LOG_TAG, StringDecoder.decode(""), e);
        }
        return null;
    }

    /**
     * Cached after the first call. It joins the files directory with three fixed segments and
     * creates the directories on first use; the mkdirs result is not checked.
     */
    public final String getLogDirectory() {
        if (logDirPath == null) {
            logDirPath = context.getFilesDir()
                    + StringDecoder.decode("");
            logDirPath += StringDecoder.decode("");
            logDirPath += StringDecoder.decode("");

            File f = new File(logDirPath);
            if (!f.exists()) {
                f.mkdirs();
            }
        }

        return logDirPath;
    }

    /**
     * One key, separator, value line per entry, in HashMap iteration order, which is unspecified;
     * an empty map gives an empty string.
     */
    public final String buildCustomInfo() {
        String result = "";

        Set<Map.Entry<String, String>> entries = customInfo.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            result += entry.getKey() + StringDecoder.decode("") + entry.getValue() + "\n";
        }
        return result;
    }

    public void showCrashDialog(final Context ctx, String sessionId) {
    }

    /**
     * Ticker, title and text are string resource ids read from settings. The icon falls back to
     * the system error icon when settings lacks its key.
     */
    public void showNotification(String crashFile) {
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(""));

        int icon = settings.containsKey(StringDecoder.decode("")) ? settings.getInt(StringDecoder.decode("")) :
                android.R.drawable.stat_notify_error;

        CharSequence tickerText = context.getText(settings.getInt(StringDecoder.decode("")));
        long when = System.currentTimeMillis();
        CharSequence contentTitle = context.getText(settings.getInt(StringDecoder.decode("")));
        CharSequence contentText = context.getText(settings.getInt(StringDecoder.decode("")));

        // Cancelling id 1008 before notifying with the same id keeps a single crash notification.
        nm.cancel(1008);

        // With FLAG_UPDATE_CURRENT and request code 0, an existing PendingIntent gets the new
        // extras, so the notification opens the latest file passed in.
        Intent notificationIntent = new Intent(context, CrashReportDialog.class);

        notificationIntent.putExtra(EXTRA_REPORT_KEY, crashFile);
       LogUtil.logInfo(LOG_TAG, crashFile, this);
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(icon).setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(contentIntent)
            .setWhen(when)
            .setTicker(tickerText);

        Notification notification = builder.build();

        nm.notify(1008, notification);
        PushAutoTrackHelper.onNotify(nm, 1008, notification);
    }

    /**
     * SILENT and TOAST always start an upload thread when files exist. NOTIFICATION starts one
     * only when every file name has FILE_PREFIX, and otherwise notifies with the last listed name.
     * File.list gives no guaranteed order. Other modes do nothing.
     */
    public void checkPendingReports() {
        String[] filesToSend = listCrashFiles();

        if (filesToSend != null && filesToSend.length > 0) {
            boolean noFatal = allStartWithPrefix(filesToSend);

            if ((interactionMode == ReportingInteractionMode.SILENT || interactionMode == ReportingInteractionMode.TOAST) ||
                (interactionMode == ReportingInteractionMode.NOTIFICATION && noFatal)) {
                if (interactionMode == ReportingInteractionMode.TOAST) {
                    Toast.makeText(context, this.settings.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
                }
                ReportUploadThread thread = new ReportUploadThread();
                thread.start();
            } else if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                getInstance().showNotification(filesToSend[filesToSend.length - 1]);
            }
        }
    }

    /**
     * All values are stored as strings. Everything runs in one try, so an exception stops
     * collection at that field and logs it, leaving later keys with their earlier values.
     */
    public final void collectDeviceInfo(Context ctx) {
        try {
            final PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (info != null) {
                // A null versionName is replaced by a fixed fallback so Properties never receives
                // a null value.
                deviceInfo.put(VERSION_NAME_KEY, info.versionName == null ?
                        StringDecoder.decode("") :
                        info.versionName);
                deviceInfo.put(VERSION_CODE_KEY, "" + info.versionCode);
            } else {
                deviceInfo.put(PACKAGE_NAME_KEY, StringDecoder.decode(""));
            }
            deviceInfo.put(PACKAGE_NAME_KEY, ctx.getPackageName());

            deviceInfo.put(MODEL_KEY, Build.MODEL);
            deviceInfo.put(ANDROID_VERSION_KEY, Build.VERSION.RELEASE);
            deviceInfo.put(BOARD_KEY, Build.BOARD);
            deviceInfo.put(BRAND_KEY, Build.BRAND);
            deviceInfo.put(DEVICE_KEY, Build.DEVICE);
            deviceInfo.put(DISPLAY_KEY, Build.DISPLAY);
            deviceInfo.put(FINGERPRINT_KEY, Build.FINGERPRINT);
            deviceInfo.put(HOST_KEY, Build.HOST);
            deviceInfo.put(BUILD_ID_KEY, Build.ID);
            deviceInfo.put(PHONE_MODEL_KEY, Build.MODEL);
            int ver = AppUtils.getAppVersionCode();
            deviceInfo.put(PRODUCT_KEY, Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + ver);

            deviceInfo.put(TAGS_KEY, Build.TAGS);
            deviceInfo.put(TIME_KEY, "" + Build.TIME);
            deviceInfo.put(TYPE_KEY, Build.TYPE);
            deviceInfo.put(USER_KEY, Build.USER);
            deviceInfo.put(TOTAL_STORAGE_KEY, "" + getTotalStorage());
            deviceInfo.put(AVAILABLE_STORAGE_KEY, "" + getAvailableStorage());
            deviceInfo.put(FILES_DIR_KEY, ctx.getFilesDir().getAbsolutePath());

            // Uses the handler's own context, not ctx, and stores a fixed fallback when no id is
            // available.
            String deviceId = DeviceIdProvider.getDeviceId(context);
            if (deviceId != null) {
                deviceInfo.put(DEVICE_ID_KEY, deviceId);
            } else {
                deviceInfo.put(DEVICE_ID_KEY, StringDecoder.decode(""));
            }

            deviceInfo.put(DENSITY_KEY, String.valueOf(ctx.getResources().getDisplayMetrics().density));
            // Max heap in MiB with integer division. For example, 268435456 bytes / 1024 / 1024
            // gives 256.
            deviceInfo.put(MAX_MEMORY_KEY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(""));
        } catch (Exception ignored) {
            LogUtil.logThrowable(LOG_TAG, StringDecoder.decode(""), ignored);
        }
    }

    /**
     * Returns true for an empty array, since no name fails the check.
     */
    public boolean allStartWithPrefix(String[] files) {
        for (String file : files) {
            if (!file.startsWith(FILE_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes a header line, the current date, then one unescaped key=value line per entry,
     * separated by the system line separator or "\n" if none is set. Keys and values are cast to
     * String. The writer is flushed but not closed, so the caller still owns and closes the
     * stream.
     */
    public synchronized void writeProperties(OutputStream os, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        String eol = System.getProperty(StringDecoder.decode(""));
        if (eol == null) {
            eol = "\n";
        }
        StringBuilder sb = new StringBuilder(200);
        OutputStreamWriter osw = new OutputStreamWriter(os, StringDecoder.decode(""));

        osw.write(StringDecoder.decode(""));
        osw.write(new Date().toString());
        osw.write(eol);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            sb.append(eol);
            osw.write(sb.toString());
            sb.setLength(0);
        }
        osw.flush();
    }

    /**
     * Returns null when context is unset, or when File.list fails on the directory. Otherwise it
     * returns bare names, not paths, of files whose names end with the fixed suffix.
     */
    public String[] listCrashFiles() {
        String[] filesToSend = null;
        File dir = null;

        if (context != null) {
            dir = new File(getLogDirectory());
        }

        if (dir == null) {
            return null;
        }

        filesToSend = dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null && name.endsWith(StringDecoder.decode(""));
            }
        });

        return filesToSend;
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        interactionMode = mode;
    }

    /**
     * Started by checkPendingReports. run only passes reportPath to showToast, and any exception
     * is logged rather than propagated.
     */
    public final class ReportUploadThread extends Thread {
        public String pendingFile = null;
        public String reportPath = null;

        @Override
        public void run() {
            try {
                CrashHandler.this.showToast(CrashHandler.this.context, reportPath);
            } catch (Exception e) {
              LogUtil.logError(StringDecoder.decode(""), "", this);
            }
        }

        public void setReportPath(String extra) {
            reportPath = extra;
        }

        /**
         * Fills the handler's context only when it is still null, leaving an existing one
         * untouched.
         */
        public void ensureContext(Context extra) {
            if (CrashHandler.this.context == null) {
                CrashHandler.this.context = extra;
            }
        }
    }

}
