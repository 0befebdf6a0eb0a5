package unnamed;

import java.util.List;

/** Progress and outcome of a permission request. */
public interface PermissionCallback {

    /** The outcome: whether all were granted, the granted, the denied, and the denied for good. */
    void onResult(boolean allGranted, List<String> granted, List<String> denied, List<String> deniedForever);

    /** Permissions that were already granted. */
    void onGranted(List<String> granted);

    /** Permissions refused too recently to ask again now. */
    void onRetry(List<String> permissions);

    /** Permissions about to be asked for. */
    void onRequest(List<String> permissions);
}
