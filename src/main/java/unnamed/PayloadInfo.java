package unnamed;

/** An ad's details as its show and failure reports carry them (id, type, name, value, size, tag). */
public class PayloadInfo {

    public String payloadId;
    public int payloadType;
    public String payloadName;
    public String payloadValue;
    public long payloadSize;
    public String payloadTag;

    public String getPayloadId() {
        return payloadId;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public String getPayloadName() {
        return payloadName;
    }

    public String getPayloadValue() {
        return payloadValue;
    }

    public long getPayloadSize() {
        return payloadSize;
    }

    public String getPayloadTag() {
        return payloadTag;
    }
}
