package unnamed;

/** The check that turns the ad SDK on: the named setting must hold the value. */
public final class EnableCheck {

    String name = "";
    String value = "";

    public EnableCheck withName(String name) {
        this.name = name;
        return this;
    }

    public EnableCheck withValue(String value) {
        this.value = value;
        return this;
    }

    boolean passes() {
        String stored = PreferenceStore2.getString(name, "");
        return value.equals(stored == null ? "" : stored);
    }
}
