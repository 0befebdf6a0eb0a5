package unnamed;

/** Told when a run (the speed test) has ended. */
public interface FinishListener {
    void onFinish();
}
