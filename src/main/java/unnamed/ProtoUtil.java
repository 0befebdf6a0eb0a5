package unnamed;

/** Text for a protobuf field, which takes no null: a missing value is sent as the empty string. */
public final class ProtoUtil {
    private ProtoUtil() {
    }

    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
