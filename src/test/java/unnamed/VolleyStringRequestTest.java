package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A plain string GET request needs the app's Volley queue. */
@RunWith(RobolectricTestRunner.class)
public class VolleyStringRequestTest {
    @Test(expected = IllegalArgumentException.class)
    public void noQueueNoRequest() {
        new VolleyStringRequest.Builder(RuntimeEnvironment.getApplication(), null).build();
    }
}
