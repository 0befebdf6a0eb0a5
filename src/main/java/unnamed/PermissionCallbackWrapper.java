/*
 * Wraps another PermissionHelper.Callback and forwards each result to it when it is non-null,
 * sometimes showing a toast first. A denial toasts only when the denied list is non-empty. A grant
 * or a permanent denial toasts only when DeviceInfoCollector reports location as disabled.
 * Retry-later always toasts, while cancel and rationale forward without one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.permission.PermissionHelper;

import java.util.List;
import java.util.Locale;

/**
 * 权限回调包装，转发回调前给出提示
 */
public class PermissionCallbackWrapper implements PermissionHelper.Callback {
    /**
     * May be null; every override checks it before forwarding, so a null callback leaves the
     * wrapper only showing toasts.
     */
    public final PermissionHelper.Callback callback;

    public PermissionCallbackWrapper(PermissionHelper.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied(@NonNull List<String> deniedPermissions, @NonNull List<String> originalPermissions) {
        // An empty denied list forwards silently, with no toast.
        if (!deniedPermissions.isEmpty()) {
            ToastUtils2.showToast(CommonApp.getInstance().getContext(), StringDecoder.decode(""));
        }

        if (callback != null) {
            callback.onDenied(deniedPermissions, originalPermissions);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> grantedPermissions) {
        // The check is on the location setting, not on the granted list, so this toast can appear
        // even when every requested permission was granted.
        if (!DeviceInfoCollector.isLocationEnabled()) {
            ToastUtils2.showToast(CommonApp.getInstance().getContext(),
                    StringDecoder.decode(""));
        }

        if (callback != null) {
            callback.onGranted(grantedPermissions);
        }
    }

    @Override
    public void onForeverDenied() {
        if (!DeviceInfoCollector.isLocationEnabled()) {
            ToastUtils2.showToast(CommonApp.getInstance().getContext(), StringDecoder.decode(""));
        }
        if (callback != null) {
            callback.onForeverDenied();
        }
    }

    @Override
    public void onRetryLater(long delay, List<String> permissions) {
        String.format(Locale.CHINA, StringDecoder.decode(""), 172800000000L);
        ToastUtils2.showToast(CommonApp.getInstance().getContext(), StringDecoder.decode(""));
        if (callback != null) {
            callback.onRetryLater(delay, permissions);
        }
    }

    @Override
    public void onCancel() {
        // Unlike the other results, cancel forwards without showing a toast.
        if (callback != null) {
            callback.onCancel();
        }
        StringDecoder.decode("");
    }

    @Override
    public void onShowRationale(@NonNull List<String> permissions) {
        if (callback != null) {
            callback.onShowRationale(permissions);
        }
    }
}
