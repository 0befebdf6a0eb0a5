package unnamed;

import android.app.Application;

/**
 * Stands in for the maker's ad-statistics SDK, which can't be had: starting it with the host's ad configuration
 * keeps that configuration; it reports nowhere.
 */
public final class StatsReporter2 {

    public static final StatsReporter2 instance = new StatsReporter2();

    private AdConfig2 config;

    private StatsReporter2() {
    }

    public void report(Application application, boolean debug, AdConfig2 config) {
        this.config = config;
    }
}
