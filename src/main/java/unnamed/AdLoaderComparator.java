package unnamed;

import java.util.Comparator;

/** Orders cached ads by price, highest first. */
public class AdLoaderComparator implements Comparator<AdLoaderItem> {
    @Override
    public int compare(AdLoaderItem a, AdLoaderItem b) {
        return Double.compare(b.getPrice(), a.getPrice());
    }
}
