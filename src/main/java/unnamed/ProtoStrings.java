package unnamed;

/** Text for a protobuf field: its setters take no null, so a missing value goes as "". */
public final class ProtoStrings {
    private ProtoStrings() {
    }

    public static String wrap(String value) {
        return value == null ? "" : value;
    }
}
