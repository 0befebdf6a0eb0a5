package unnamed;

/**
 * The versions of the ad networks' SDKs as the registered sources report them (AdSlot3.getVersionName): the
 * linked SDK's version, the lowest one the ad core asks for (none is recorded: version 0) and the name a source's
 * statistics give it.
 */
public final class AdInfoRepository {

    private AdInfoRepository() {
    }

    /** The linked SDK of a platform, or null when no registered source names a version. */
    public static AdInfo get(String platform) {
        SdkInfo info = getCurrentInfo(platform);
        return info == null ? null : new AdInfo(info.getVersionCode(), info.getVersionName());
    }

    public static SdkInfo getCurrentInfo(String platform) {
        AdSourceManager manager = AdSourceManager.instance;
        AdSlot3 source = manager == null || manager.sourceMap == null ? null : manager.sourceMap.get(platform);
        String name = source == null ? null : source.getVersionName();
        return name == null ? null : new SdkInfo(versionCode(name), name);
    }

    public static SdkInfo getRequiredInfo(String platform) {
        return new SdkInfo(0, "");
    }

    public static SourceInfo getSourceInfo(String platform) {
        SdkInfo info = getCurrentInfo(platform);
        return info == null ? null : new SourceInfo(platform + " " + info.getVersionName());
    }

    /** "4.5.10" -> 4510: the digits of a version name as one number. */
    static int versionCode(String name) {
        String digits = name.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class SdkInfo {
        private final int versionCode;
        private final String versionName;

        public SdkInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    public static class AdInfo {
        public final int version;
        public final String versionName;

        public AdInfo(int version, String versionName) {
            this.version = version;
            this.versionName = versionName;
        }
    }

    public static class SourceInfo {
        private final String name;

        public SourceInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
