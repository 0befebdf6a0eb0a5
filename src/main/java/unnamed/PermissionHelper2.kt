/*
 * Gates runtime permission requests from a FragmentActivity. Each request method calls the
 * callback's onGranted directly if every permission in its array is already granted. Otherwise,
 * when the stored state for the caller's key or a feature flag allows it, it loads the callback
 * with the key, a denial message and a compliance tip dialog, then asks through PermissionUtils;
 * if neither allows it, only a toast is shown. On either result the callback closes that dialog,
 * and on denial it stores false for the key.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvevan.major.base.dialog.PermissionComplianceTipDialog

/**
 * 权限管理工具类
 */
object PermissionHelper2 {
    /**
     * [requestPermissions] 申请的权限
     */
    val permissions = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
    )

    /**
     * 默认的权限
     */
    val defaultPermissions = arrayOf(
        StringDecoder.decode(""),
    )

    /**
     * [requestAlternatePermissions] 申请的权限
     */
    val alternatePermissions = arrayOf(
        StringDecoder.decode("")
    )

    /**
     * Returns true only if every entry is granted, so an empty array returns true; the first
     * permission not granted stops the loop with false.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

        return true
    }

    /**
     * 申请权限
     *
     * @param activity     活动的 [FragmentActivity]
     * @param message      提示信息
     * @param key          记录申请状态用的 key
     * @param func         权限回调
     */
    fun requestPermissions(
        activity: FragmentActivity, message: String, key: String, func: PermissionCallback2,
    ) {
        // An empty key throws before any check, because the key is where the denial state is
        // stored.
        PermissionHelper2.checkNotEmpty(key)

        if (hasPermissions(activity, PermissionHelper2.permissions)) {
            func.onGranted()
        } else if (PermissionPrefs.isRequested(key, true) || FeatureFlags.isEnabled()) {
            // These fields are set before request() so the callback already holds the key, the
            // toast text and the dialog when the result comes back.
            func.settingsKey = key
            // 设置当被用户拒绝后的提示文案
            func.deniedToast = StringDecoder.decode("")

            // The returned dialog is kept so that PermissionCallback2 can close it on grant or
            // denial.
            func.dialog = showComplianceDialog(activity, message)

            // 调起权限申请
            PermissionUtils.permission(*PermissionHelper2.permissions).callback(func).request()
        } else {
            // Neither the stored state nor the feature flag allows asking, so the callback is
            // never called on this path.
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }

    /**
     * 申请 [alternatePermissions] 中的权限
     *
     * @param activity     活动的 [FragmentActivity]
     * @param message      提示信息
     * @param key          记录申请状态用的 key
     * @param func         权限回调
     */
    fun requestAlternatePermissions(
        activity: FragmentActivity,
        message: String,
        key: String,
        func: PermissionCallback2
    ) {
        PermissionHelper2.checkNotEmpty(key)

        // Same flow as requestPermissions, but checked and requested against alternatePermissions.
        if (hasPermissions(activity, PermissionHelper2.alternatePermissions)) {
            func.onGranted()
        } else if (PermissionPrefs.isRequested(key, true) || FeatureFlags.isEnabled()) {
            func.settingsKey = key
            // 设置当被用户拒绝后的提示文案
            func.deniedToast = StringDecoder.decode("")

            func.dialog = showComplianceDialog(activity, message)

            // 调起权限申请
            PermissionUtils.permission(*PermissionHelper2.alternatePermissions).callback(func)
                .request()
        } else {
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }

    private fun checkNotEmpty(key: String) {
        if (key.isEmpty()) throw Exception(
            StringDecoder.decode("")
        )
    }

    private fun showComplianceDialog(activity: FragmentActivity, message: String) =
        PermissionComplianceTipDialog.launcher.show(activity.supportFragmentManager, message)

    /**
     * 封装的简单权限回调实现类
     */
    abstract class PermissionCallback2 : PermissionUtils.SimpleCallback {
        /**
         * 申请时显示的合规提示弹窗
         */
        var dialog: PermissionComplianceTipDialog? = null

        /**
         * 被用户拒绝后的提示文案
         */
        var deniedToast: String = ""

        /**
         * 记录申请状态用的 key
         */
        var settingsKey: String = ""

        /**
         * 用户同意了该权限
         */
        override fun onGranted() {
            // The dialog is null when onGranted is called directly from the already-granted path,
            // hence the safe call.
            dialog?.dismissAllowingStateLoss()
        }

        /**
         * 用户拒绝了该权限
         */
        override fun onDenied() {
            dialog?.dismissAllowingStateLoss()

            // 记录该 key 的申请状态
            if (settingsKey.isNotEmpty()) {
                // Stores false for this key, which the request methods read back through
                // isRequested before they ask again.
                PermissionPrefs.setRequested(settingsKey, false)
            }

            // An empty text, the default, skips the toast.
            if (deniedToast.isNotEmpty()) ToastUtils.showLong(deniedToast)
        }
    }
}
