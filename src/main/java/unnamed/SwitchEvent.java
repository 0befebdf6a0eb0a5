package unnamed;

/** A switch a web page turns on (JsActionRouter); it stays on for the run. */
public final class SwitchEvent {
    private static volatile boolean on;

    private SwitchEvent() {
    }

    public static void setOn(boolean value) {
        on = value;
    }

    public static boolean isOn() {
        return on;
    }
}
