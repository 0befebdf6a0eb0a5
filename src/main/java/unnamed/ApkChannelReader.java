/*
 * Reads channel data from the app's own installed package. getApkPath takes the package file path
 * from the context's ApplicationInfo, getChannelFile and readChannelMap hand that file to
 * ChannelFileParser, and readEntry, getChannel and getChannelOrDefault build lookups on top of
 * them. Each public method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed threshold. Nothing is cached between calls, so every
 * lookup resolves the path again and parses the file again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 从安装包文件中读取渠道信息。
 */
public final class ApkChannelReader {

    /**
     * 按键读取安装包中的渠道信息
     */
    @Nullable
    public static String readEntry(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        // The whole map is parsed on every call, and a null map makes the result null, the same as
        // a missing key.
        Map<String, String> channelMap = readChannelMap(context);
        if (channelMap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851384414L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        // Map.get returns null for an absent key, so callers cannot tell a missing key from an
        // unreadable package.
        String value = channelMap.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384414L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * 直接获取渠道号
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Because the default passed is null, this returns null whenever no channel file could be
        // parsed.
        String channelOrDefault = getChannelOrDefault(context, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384414L) {
            System.out.println(elapsed + "ms)");
        }
        return channelOrDefault;
    }

    @Nullable
    public static ChannelFile getChannelFile(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String path = getApkPath(context);
        // TextUtils.isEmpty catches both null and "", so a missing ApplicationInfo or sourceDir
        // stops here before any File is built.
        if (TextUtils.isEmpty(path)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851384414L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        // The parser's result is returned as is, so a null from it reaches the caller just like a
        // missing path does.
        ChannelFile channelFile = ChannelFileParser.parse(new File(path));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384414L) {
            System.out.println(elapsed + "ms)");
        }
        return channelFile;
    }

    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String path = getApkPath(context);
        if (TextUtils.isEmpty(path)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851384414L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        Map<String, String> map = ChannelFileParser.parseMap(new File(path));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384414L) {
            System.out.println(elapsed + "ms)");
        }
        return map;
    }

    /**
     * 读取渠道号，读取不到渠道文件时返回默认值
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defValue) {
        long startTime = System.currentTimeMillis();
        ChannelFile channelFile = getChannelFile(context);
        // Null here covers both an empty package path and a null parse result, and in either case
        // the caller's default comes back unchanged.
        if (channelFile == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851384414L) {
                System.out.println(elapsed + "ms)");
            }
            return defValue;
        }
        // Once a channel file exists, its id is returned even if it is null or empty; the default
        // applies only when there is no file.
        String channelId = channelFile.getChannelId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384414L) {
            System.out.println(elapsed + "ms)");
        }
        return channelId;
    }

    /**
     * 获取安装包文件路径，失败时返回null
     */
    @Nullable
    public static String getApkPath(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String path = null;
        // Any Throwable from the context lookup is swallowed, so this method does not throw and
        // reports failure only as null.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                path = appInfo.sourceDir;
            }
        } catch (Throwable e) {
            // 忽略，返回null
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851384414L) {
            System.out.println(elapsed + "ms)");
        }
        return path;
    }
}
