/*
 * Gates a runtime permission request behind a 24-hour interval and reports the outcome either to
 * caller Runnables or to AdConfigManager phases. A single lazily created instance loads two
 * timestamps from PermissionTimeStore when it is constructed. recordRequestTime writes a timestamp
 * to the store and, depending on its key, also refreshes one of the cached fields.
 * requestPermission serves an Activity with granted and denied callbacks, and it may show a tip
 * dialog that leads to the app's settings page. requestIfNeeded runs a fixed chain of channel,
 * SDK-level, grant and interval checks and posts phase 1 or 2. Both request paths mark the guard
 * before prompting and reset it in each PermissionUtils result callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限请求前置流程管理器（单例）
 * <p>
 * 策略说明：
 * - 特定渠道：直接通知 AdConfigManager 继续流程
 * - android 版本 < 6.0：直接通知 AdConfigManager 继续流程
 * - android 版本 >= 10：跳过权限申请，直接通知 AdConfigManager
 * - 其余版本：检查是否已授权
 *   - 已授权：直接通知 AdConfigManager
 *   - 未授权：根据间隔时间决定是直接通知还是请求权限
 * </p>
 */
public class PermissionManager {

    /**
     * Holds the one instance that getInstance builds and returns.
     */
    public static PermissionManager instance;

    public static final String TAG = StringDecoder.decode("");

    /**
     * Reads both timestamps once, so later interval checks compare against memory rather than the
     * store; within this code only recordRequestTime changes them afterwards.
     */
    public PermissionManager() {
        PermissionTimeStore store = new PermissionTimeStore(AppBootstrap.getApplication(),
                StringDecoder.decode(""));
        lastRequestTime = store.getLong(StringDecoder.decode(""));
        lastDenyTime = store.getLong(StringDecoder.decode(""));
        guard = new PermissionGuard();
    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops a thread that waited on the lock from building a second instance.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    // -------- 权限申请入口方法 --------

    /**
     * 权限请求入口方法
     * <p>
     * - 已授权：直接回调授权，不显示弹窗
     * - 24 小时内已请求过：回调拒绝并显示去设置页的提示弹窗
     * - 否则：调用 request 申请权限
     * </p>
     *
     * @param activity      当前 Activity
     * @param permission    提示弹窗中显示的权限说明，为空时使用默认文字
     * @param onPermissionGranted 授权/处理完成回调
     * @param onPermissionDenied  拒绝回调
     */
    public void requestPermission(Activity activity, String permission, Runnable onPermissionGranted, Runnable onPermissionDenied) {
        // An already granted permission returns at once, so no timestamp is written, the guard is
        // left untouched and no dialog is shown.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted.run();
            return;
        }

        // 获取权限名称用于提示语
        String permissionName = TextUtils.isEmpty(permission) ? StringDecoder.decode("") : permission;

        // 检查是否在24小时内已请求过
        if (lastDenyTime != 0 && (System.currentTimeMillis() - lastDenyTime) < 24 * 60 * 60 * 1000L) {
            StringDecoder.decode("");
            // Example: a lastDenyTime recorded 3 hours earlier gives 10,800,000 ms, which is under
            // 86,400,000, so the denied callback runs, the tip dialog follows and no system prompt
            // is made. A zero timestamp is treated as never recorded and skips this branch.
            onPermissionDenied.run();
            showTipDialog(activity, permissionName);
            return;
        }

        // 记录请求时间（用于后续流程判断）
        recordRequestTime(StringDecoder.decode(""));

        // The guard is marked before the prompt, and each PermissionUtils result below clears it
        // again through markRequested.
        markPermissionAsked(permissionName);

        // 记录请求开始时间，用于判断拒绝回调是否很快到达
        final long[] requestStartTime = {System.currentTimeMillis()};
        final Activity finalActivity = activity;
        final String finalPermissionName = permissionName;

        // The rationale listener always calls again(true), so a rationale case continues straight
        // into the request without showing any explanation.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        markRequested();
                        onPermissionGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        markRequested();
                        // Null and empty lists both count as no denial of that kind.
                        boolean isDeniedForever = deniedForever != null && deniedForever.size() > 0;
                        boolean isDenied = denied != null && denied.size() > 0;

                        // 两类拒绝都有且申请很快结束（<500ms）时，弹窗提示去设置页开启
                        if (isDeniedForever && isDenied) {
                            // Example: with both lists non-empty and the callback arriving 120 ms
                            // after the start, elapsed is 120 < 500 and the tip is shown; at 800
                            // ms no tip is shown.
                            long elapsed = System.currentTimeMillis() - requestStartTime[0];
                            if (elapsed < 500) {
                                showTip(PermissionManager.this, finalActivity, finalPermissionName);
                            }
                        }
                        
                        // Runs on every denial, after any tip dialog has been opened.
                        onPermissionDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * 标记权限请求已结束（不论结果如何），复位请求中标志
     */
    public void markRequested() {
        // Called from each result callback, whether the permission was granted or denied.
        guard.reset();
    }

    /**
     * 标记用户已经被问过权限
     */
    public void markPermissionAsked(String permissionName) {
        guard.mark(permissionName);
    }

    /**
     * 记录权限申请请求时间
     *
     * @param prefix 存储键，同时决定更新哪一个本地记录的时间
     */
    public void recordRequestTime(String prefix) {
        long current = System.currentTimeMillis();
        // Opens a new store under the same name the constructor uses and persists the value first,
        // so a newly built instance loads this time.
        new PermissionTimeStore(AppBootstrap.getApplication(), StringDecoder.decode("")).putLong(prefix, current);

        // A key that matches neither branch is still persisted but leaves both cached fields
        // unchanged.
        if (StringDecoder.decode("").equals(prefix)) {
            lastRequestTime = current;
        } else if (StringDecoder.decode("").equals(prefix)) {
            lastDenyTime = current;
        }
    }

    /**
     * 检查是否需要请求权限（适配高版本），并把结果通知 AdConfigManager
     * <p>
     * - 1：按有权限继续流程
     * - 2：按无权限继续流程
     * </p>
     *
     * @param context 上下文
     */
    public void requestIfNeeded(Context context) {
        // The checks run in order and the first match posts a phase and returns, so a matching
        // channel wins over the SDK checks. Example: on SDK 29 with any other channel, phase 2 is
        // posted without checking the grant.
        String channelId = AppBootstrap.resolveChannelId(context);

        // 特定渠道直接继续流程
        if (StringDecoder.decode("").equals(channelId)) {
            AdConfigManager.getInstance().postPhase(1);
            return;
        }

        // android 版本 < 6.0，通知 AdConfigManager 继续流程
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StringDecoder.decode("");
            AdConfigManager.getInstance().postPhase(1);
            return;
        }

        // android 版本 >= 10，跳过权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            AdConfigManager.getInstance().postPhase(2);
            return;
        }

        // 检查是否已授权
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            AdConfigManager.getInstance().postPhase(1);
            return;
        }

        // 检查间隔时间
        if (lastRequestTime != 0 && (System.currentTimeMillis() - lastRequestTime) < 24 * 60 * 60 * 1000L) {
            StringDecoder.decode("");
            // Within 24 hours of the last recorded request, phase 2 is posted and no prompt is
            // made.
            AdConfigManager.getInstance().postPhase(2);
            return;
        }

        // 记录请求时间
        StringDecoder.decode("");
        // The timestamp is written before prompting, so a second call within 24 hours reaches the
        // interval branch even if this request has not reported a result.
        recordRequestTime(StringDecoder.decode(""));

        // 标记用户已经被问过权限
        markPermissionAsked("");

        // 调用 request，使用 rationale 回调决定是否继续请求
        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                        // 直接继续请求，后续根据系统对话框结果判断
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // 已请求过权限，复位请求中标志
                        markRequested();
                        // A grant leads to phase 1 after the guard is reset.
                        AdConfigManager.getInstance().postPhase(1);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // 已请求过权限，复位请求中标志
                        markRequested();
                        // Any denial, whether permanent or not, leads to phase 2; the two lists
                        // are not examined.
                        AdConfigManager.getInstance().postPhase(2);
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    // -------- 权限相关方法 --------

    /**
     * 显示权限提示弹窗，确认后打开应用的设置页
     *
     * @param activity       当前 Activity
     * @param permissionName 弹窗中显示的权限说明
     */
    public final void showTipDialog(Activity activity, String permissionName) {
        // The confirm action shows a toast and starts the settings intent for this package with
        // FLAG_ACTIVITY_NEW_TASK; the cancel action does nothing.
        new PermissionTipDialog(activity).show(StringDecoder.decode(""), permissionName, () -> {
            ToastUtils.showLong(StringDecoder.decode(""));
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, () -> {
            // 取消，不处理
        });
    }

    // -------- 权限请求时间记录 --------

    /**
     * 本地记录上次权限申请时间
     */
    public long lastRequestTime;

    /**
     * 本地记录 requestPermission 上次请求时间
     */
    public long lastDenyTime;

    // -------- 工具方法 --------
    /**
     * 显示权限提示弹窗（需要单例实例）
     */
    public static void showTip(PermissionManager manager, Activity activity, String permissionName) {
        // Static wrapper that lets the anonymous callback reach the instance method through the
        // manager it is given.
        manager.showTipDialog(activity, permissionName);
    }

    /**
     * 权限请求中标志的记录
     */
    public PermissionGuard guard;
}
