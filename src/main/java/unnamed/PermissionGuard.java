package unnamed;

/** Which permission is being asked for now; cleared when the request is answered. */
public class PermissionGuard {

    public String pending;

    public void mark(String permissionName) {
        this.pending = permissionName;
    }

    public void reset() {
        this.pending = null;
    }
}
