package unnamed;

public final class NanoClock {
    public static long nanoTime() {
        return System.nanoTime();
    }
}
