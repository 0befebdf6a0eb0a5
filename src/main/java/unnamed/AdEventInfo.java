/*
 * Holds an ad event's message, name and numeric code as public fields, and renders the name and
 * message as quoted text.
 */
package unnamed;

public class AdEventInfo {
    public String message;
    public String name;
    public int code;

    public AdEventInfo(String message, String name, int code) {
        this.code = code;
        this.name = name;
        this.message = message;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")+name+"'"+StringDecoder.decode("")+message+"'}";
    }
}
