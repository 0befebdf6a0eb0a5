package unnamed;

/** A switch of the ad config with its value. */
public class ConfigFlags {
    public boolean flag;
    public long value;
}
