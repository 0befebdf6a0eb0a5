/*
 * Holds a fixed url with a mutable weight and AdPreloader callback; the three shared prefix
 * constants are decoded once, at class load.
 */
package unnamed;

public class LinkConfig {

    public static final String PREFIX_ONE = StringDecoder.decode("");

    public static final String PREFIX_TWO = StringDecoder.decode("");

    public static final String PREFIX_THREE = StringDecoder.decode("");

    public final String url;

    public double weight;

    public AdPreloader callback;

    public LinkConfig(String url) {
        this.url = url;
    }
}
