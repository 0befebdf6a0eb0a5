package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad rules behind AnalyticsReporter: a flagged position is held back for whitelisted ads until it is cleared. */
@RunWith(RobolectricTestRunner.class)
public class AdFillLimiterTest {

    @Test
    public void flaggedPositionIsHeldBackForWhitelistedAdsOnly() {
        AnalyticsReporter.report(0, 0, 100, List.of("slot"));
        assertEquals(0, AnalyticsReporter.check("pos", "", "slot", false, false));

        AnalyticsReporter.track("show", "pos", "", 20001, "");
        assertEquals(5, AnalyticsReporter.check("pos", "", "slot", false, false));
        assertEquals(0, AnalyticsReporter.check("pos", "", "other", false, false));
        assertEquals(0, AnalyticsReporter.check("pos", "", "slot", true, false));
        assertEquals(0, AnalyticsReporter.check("pos2", "", "slot", false, false));

        AnalyticsReporter.track("close", "pos", "", 0, "");
        assertEquals(0, AnalyticsReporter.check("pos", "", "slot", false, false));
    }

    @Test
    public void emptyAudienceSwitchesTheRuleOff() {
        AnalyticsReporter.report(0, 0, 100, List.of());
        AnalyticsReporter.track("show", "pos", "", 20001, "");
        assertEquals(0, AnalyticsReporter.check("pos", "", "slot", false, false));
    }
}
