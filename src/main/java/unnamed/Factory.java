package unnamed;

/** The shared steps of the {@link Indicator} shapes. */
public final class Factory {

    private Factory() {
    }

    /** Readies a shape for drawing: its inner measures follow its style. */
    public static void attach(Indicator indicator) {
        if (indicator.getStyle() != null) {
            indicator.computeInset();
        }
    }
}
