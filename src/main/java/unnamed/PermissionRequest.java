package unnamed;

/**
 * One run of the permission flow (PermissionGuideOverrideActivity.requestPermissions): the
 * permissions asked for, who hears the outcome, how long a refusal keeps them from being asked
 * again (millis), and the guide page shown for special permissions.
 */
public class PermissionRequest {
    public PermissionCallback callback;
    public long timeout;
    public Iterable<String> permissions;
    public String path;
}
