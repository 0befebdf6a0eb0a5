package unnamed;

/** Result of an ad network's initialisation ({@link AdSlot3#init(android.content.Context, AdConfig2, InitCallback)}). */
public interface InitCallback {
    void onResult(boolean success, String message);
}
