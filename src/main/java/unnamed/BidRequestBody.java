package unnamed;

import java.util.List;

/** The JSON body of a GDT server-to-server bid request (written by fastjson from these fields). */
public class BidRequestBody {
    public String sessionInfo;
    public List<ImpInfo> imps;
    public AppInfo app;
    public DeviceBean device;
    public ExtInfo ext;

    public static class ImpInfo {
        public String id;
        public String tagid;
        public String bidfloorcur;
        public VideoSize video;

        public static class VideoSize {
            public int width;
            public int height;
        }
    }

    public static class AppInfo {
        public String id;
        public String bundle;
        public String name;
    }

    public static class DeviceBean {
        public String userAgent;
        public int width;
        public int height;
        public int connectionType;
        public String imei;
        public String ifa;
        public String oaid;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String language;
        public String devicetype;
        public DeviceGeo geo;
        public NetInfo netInfo;

        public static class DeviceGeo {
            public String country;
        }

        public static class NetInfo {
            public String netModeName;
            public String deviceId;
        }
    }

    public static class ExtInfo {
        public String buyerId;
        public boolean wxInstalled;
        public String opensdkVer;
        public String sdkInfo;
    }
}
