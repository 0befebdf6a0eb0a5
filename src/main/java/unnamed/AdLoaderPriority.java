/*
 * Wraps an AdLoader so that loaders sort by bid value. A higher eCPM sorts first, and an equal
 * eCPM falls back to the smaller loader id. compareTo delegates to comparePriority, and toString
 * joins the loader's mode, priority, timeout, source type and tag.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderPriority implements Comparable {

    public final AdLoader adLoader;

    public AdLoaderPriority(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object other) {
        long startTime = System.currentTimeMillis();
        // Because the raw Comparable accepts any Object, this cast throws ClassCastException if
        // the other value is not an AdLoaderPriority.
        int result = comparePriority((AdLoaderPriority) other);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387300L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Fields appear in the order mode, priority, timeout, source type and tag, closed by a
        // brace, and a null from getSource() would throw here.
        String result = StringDecoder.decode("") +
                adLoader.getMode() +
                StringDecoder.decode("") +
                adLoader.getPriority() +
                StringDecoder.decode("") +
                adLoader.getTimeout() +
                StringDecoder.decode("") +
                adLoader.getSource().getSourceType() +
                StringDecoder.decode("") +
                adLoader.getTag() +
                '}';
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387300L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public int comparePriority(AdLoaderPriority other) {
        long startTime = System.currentTimeMillis();
        // Only the very same loader instance compares as equal; distinct loaders with equal eCPM
        // still get ordered by id below.
        if (adLoader == other.adLoader) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722851387300L) {
                System.out.println((endTime - startTime) + "");
            }
            return 0;
        } else {
            double ecpm1 = adLoader.getEcpm();
            double ecpm2 = other.adLoader.getEcpm();
            // Returning -1 for the larger eCPM makes the order descending, so a loader at 2.5
            // sorts ahead of one at 1.0.
            if (ecpm1 > ecpm2) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851387300L) {
                    System.out.println((endTime - startTime) + "");
                }
                return -1;
            }
            if (ecpm1 < ecpm2) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722851387300L) {
                    System.out.println((endTime - startTime) + "");
                }
                return 1;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722851387300L) {
            System.out.println((endTime - startTime) + "");
        }
        // Reached when the eCPMs are equal or either is NaN, since both comparisons are false
        // then; the smaller id sorts first, so id 3 comes before id 7.
        return Integer.compare(adLoader.getLoaderId(), other.adLoader.getLoaderId());
    }
}
