package unnamed;

/** Told once the device-ID query has finished: whether it found an ID, and the ID now in use. */
public interface AdSlotType {
    void onResult(boolean success, String id);
}
