/*
 * Static permission helpers: one wraps an activity in a PermissionX request mediator, the other
 * checks whether a single permission is already granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionHelper3 {

    public static com.permissionx.guolindev.PermissionMediator createRequester(FragmentActivity activity) {
        return new com.permissionx.guolindev.PermissionMediator(activity);
    }

    /**
     * Returns true only when ContextCompat reports PERMISSION_GRANTED.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat
                .checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
