package unnamed;

/** A promoted app waiting to be installed: its package name and the ad position that promoted it. */
public class PackageInfoSource {
    public String packageName;
    public AdPositionConfig info;

    public PackageInfoSource(String packageName, AdPositionConfig info) {
        this.packageName = packageName;
        this.info = info;
    }

    public String getPackageName() {
        return packageName;
    }

    public AdPositionConfig getInfo() {
        return info;
    }
}
