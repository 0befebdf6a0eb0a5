package unnamed;

/**
 * The device a request record (AdRequestParams) is made on. Its id is DeviceInfo.getDeviceId, under which
 * ReportJsonBuilder reads it.
 */
public final class DeviceInfo2 {
    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    private DeviceInfo2() {
    }

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }
}
