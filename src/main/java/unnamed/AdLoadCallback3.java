package unnamed;

/** Told of the high-price ads that are loaded but not shown: how many, the best price and the time they have left. */
public interface AdLoadCallback3 {
    void onLoad(int typeCount, double maxPrice, long timeRemain);
}
