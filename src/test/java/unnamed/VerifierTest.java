package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channel gate: only the listed channel codes pass, read through AppBootstrap's current channel. */
@RunWith(RobolectricTestRunner.class)
public class VerifierTest {

    @After
    public void tearDown() {
        AppBootstrap.setChannel(null);
    }

    @Test
    public void listedChannelCodesPass() {
        for (String code : new String[] {"61", "72", "97", "100", "45", "95", "104"}) {
            AppBootstrap.setChannel(code);
            assertTrue(code, Verifier.checkCode());
        }
    }

    @Test
    public void otherCodesAndUnsetOrTextChannelsFail() {
        for (String code : new String[] {"60", "73", "96", "101", "0", "abc"}) {
            AppBootstrap.setChannel(code);
            assertFalse(code, Verifier.checkCode());
        }
        AppBootstrap.setChannel(null);
        assertFalse(Verifier.checkCode());
    }
}
