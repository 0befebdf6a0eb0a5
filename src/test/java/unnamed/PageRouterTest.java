package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.toolmodel.activity.SpeedUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application hands ARouter the generated route tables, so paths resolve; unknown paths don't. */
@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {

    @Test
    public void registeredPathResolves() {
        Object service = PageRouter.navigate("/arouter/service/autowired");
        assertNotNull(service);
        assertTrue(service instanceof AutowiredService);
    }

    @Test
    public void appRoutesNameTheirPages() {
        assertTrue(PageRouter.fragmentFor("/wifi/SafetyDetectFragment") instanceof SafeDetectFragment);

        Postcard card = ARouter.getInstance().build("/wifi/SpeedUpActivity");
        LogisticsCenter.completion(card);
        assertEquals(SpeedUpActivity.class, card.getDestination());
        // an activity's navigation goes through ARouter's interceptor step, which must be there
        PageRouter.navigate("/wifi/SpeedUpActivity");
    }

    @Test
    public void unknownPathGivesNothing() {
        assertNull(PageRouter.routeTo("/nowhere/NoSuchPage"));
        assertNull(PageRouter.fragmentFor("/nowhere/NoSuchFragment"));
    }
}
