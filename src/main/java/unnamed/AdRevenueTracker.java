package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Turns a shown ad's eCPM (yuan per mille) into the revenue of that one impression and hands it on. */
public final class AdRevenueTracker {
    private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

    /** Receives the revenue of one impression. */
    public interface RevenueCallback {
        void onRevenue(BigDecimal revenue);
    }

    private AdRevenueTracker() {
    }

    public static AdRevenueTracker getInstance() {
        return INSTANCE;
    }

    public void emitRevenue(double ecpm, RevenueCallback callback) {
        if (callback == null || ecpm <= 0 || Double.isNaN(ecpm) || Double.isInfinite(ecpm)) {
            return;
        }
        callback.onRevenue(BigDecimal.valueOf(ecpm).divide(BigDecimal.valueOf(1000), 6, RoundingMode.HALF_UP));
    }
}
