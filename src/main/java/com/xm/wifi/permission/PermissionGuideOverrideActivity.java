/*
 * Requests runtime permissions for a request object and reports progress through its optional
 * callback. Permissions are split into undeclared, already granted, recently asked within the
 * timeout, rationale-due and to-be-requested. Callbacks fire in the order onGranted, onRetry, then
 * either an early onResult or onRequest. Only the to-be-requested list reaches the requester, and
 * its outcome is reported with the permanently denied entries. When the request carries a path and
 * that list matches one of the helper's special cases, a guide activity is started 200 ms later
 * with the path.
 */
package com.xm.wifi.permission;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.calvevan.major.base.utils.CommonApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionHelper3;
import unnamed.PermissionRequest;
import unnamed.Scheduler;
import unnamed.StringDecoder;

public class PermissionGuideOverrideActivity extends PermissionGuideActivity {

    /**
     * Intent extra key under which the guide path is passed to PermissionGuideActivity.
     */
    public final static String EXTRA_PERMISSION_GUIDE = StringDecoder.decode("");

    /**
     * 申请权限
     */
    public static void requestPermissions(final FragmentActivity activity, final PermissionRequest request) {
        // A finishing or destroyed activity cannot host the request, so nothing runs and the
        // callback is never invoked.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        List<String> declaredList = new ArrayList<>();// 已声明
        List<String> grantedList = new ArrayList<>();// 允许
        List<String> grantList = new ArrayList<>();// 申请
        List<String> retryList = new ArrayList<>();// 重试
        List<String> temp = new ArrayList<>();// 临时
        List<String> deniedList = new ArrayList<>();// 失败
        List<String> nowAskList = new ArrayList<>();// 非永远禁止

        final unnamed.PermissionCallback callback = request.callback;
        final long timeout = request.timeout;

        // 判断申请的权限是否已在 Manifest 中声明
        List<String> allPermissions = PermissionUtils.getPermissions();
        boolean isExist;
        // A permission missing from the manifest can never be granted, so it goes straight to
        // deniedList and skips all later checks.
        for (String permission : request.permissions) {
            if (allPermissions.contains(permission)) {
                declaredList.add(permission);
                isExist = true;
            } else {
                isExist = false;
            }

            if (!isExist) {
                deniedList.add(permission);
                StringDecoder.decode("");

                String title = StringDecoder.decode("") + permission + StringDecoder.decode("");
            }
        }

        // Before Android 6 declared permissions are granted at install. Every declared one is
        // reported as granted, and success means none were undeclared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            temp.addAll(declaredList);
            if (null != callback) {
                callback.onResult(deniedList.size() == 0, temp, deniedList, nowAskList);
            }
            return;
        }

        // A timeout of zero or less turns the retry window off, so each ungranted permission goes
        // on to the rationale check.
        boolean hasTimeout = timeout > 0;

        for (String permission : declaredList) {
            boolean isGranted = PermissionHelper3.isPermissionGranted(CommonApp.getInstance().getContext(), permission);
            if (!isGranted) {
                // Example with timeout 0: an ungranted permission whose rationale is due goes to
                // nowAskList and is not requested; otherwise it goes to grantList. With a positive
                // timeout and a recent ask, it goes to retryList instead.
                if (!hasTimeout || !PermissionHelper.isWithinTimeout(permission, timeout)) {
                    if (PermissionHelper.shouldShowRationale(activity, permission)) {
                        nowAskList.add(permission);
                    } else {
                        grantList.add(permission);
                    }
                } else {
                    retryList.add(permission);
                }
            } else {
                grantedList.add(permission);
            }
        }

        // Holds everything this call will not grant: undeclared, retry and rationale-due
        // permissions. Early onResult calls pass it as the denied list, with an empty granted
        // list.
        List<String> grants = new ArrayList<>();
        grants.addAll(deniedList);
        grants.addAll(retryList);
        grants.addAll(nowAskList);
        List<String> deniedSet = new ArrayList<>();

        // onGranted fires whenever something is already granted. The call ends here only if
        // nothing is left to request, and onResult is skipped when every permission was already
        // granted.
        if (grantedList.size() > 0) { // 允许权限
            if (null != callback) {
                callback.onGranted(grantedList);
            }
            if (grantList.size() == 0) {
                if (null != callback && grants.size() > 0) {
                    callback.onResult(false, deniedSet, grants, nowAskList);
                }
                return;
            }
        }

        // onRetry reports permissions still inside their timeout window. If nothing is left to
        // request, the call ends with a failed result.
        if (retryList.size() > 0) {// 重试权限
            if (null != callback) {
                callback.onRetry(retryList);
            }
            if (grantList.size() == 0) {
                if (null != callback) {
                    callback.onResult(false, deniedSet, grants, nowAskList);
                }
                return;
            }
        }

        // Rationale-due permissions end the call without a request only when nothing else is
        // requestable. Otherwise they are simply left out of the request.
        if (nowAskList.size() > 0 && grantList.size() == 0) {// 需说明理由的权限
            if (null != callback) {
                callback.onResult(false, deniedSet, grants, nowAskList);
            }
            return;
        }

        // If no declared permission is left, for example all were undeclared, grantList is empty:
        // onRequest is skipped but the requester below is still called.
        if (null != callback && grantList.size() > 0) {// 开始申请
            callback.onRequest(grantList);
        }

        // When the requester reports back, any guide screen is closed first. Then each denied
        // permission whose rationale is no longer shown is counted as permanently denied.
        PermissionHelper3.createRequester(activity).permissions(grantList).request((allValid, permissionSet, unValidPermissionSet) -> {
            PermissionGuideActivity.closeGuide();
            if (null != callback) {
                List<String> permanentDenied = new ArrayList<>();
                // shouldShowRequestPermissionRationale exists on Activity only from Android 6,
                // hence the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (String p : unValidPermissionSet) {
                        if (!activity.shouldShowRequestPermissionRationale(p)) {
                            permanentDenied.add(p);
                        }
                    }
                }
                callback.onResult(allValid, permissionSet, unValidPermissionSet, permanentDenied);
            }
        });
        String path = request.path;
        String copyPath = StringDecoder.decode("") + path;
        // Without a path no guide is shown, though the request above has already been issued.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The guide appears only when the requested set matches one of the three special-case
        // checks.
        if (!(PermissionHelper.isSpecialCase(grantList) || PermissionHelper.isSpecialCase2(grantList) || PermissionHelper.isSpecialCase3(grantList))) {
            return;
        }

        // Starts the guide 200 ms after the request is issued, passing the path under
        // EXTRA_PERMISSION_GUIDE.
        Scheduler.postDelayed(() -> {
            Intent intent = new Intent(activity, PermissionGuideActivity.class);
            intent.putExtra(EXTRA_PERMISSION_GUIDE, path);
            activity.startActivity(intent);

        }, 200L);
    }

}
