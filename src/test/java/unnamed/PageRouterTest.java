package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.toolmodel.activity.SpeedUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void appRoutesOpenTheirPages() {
        assertTrue(PageRouter.fragmentFor("/wifi/SafetyDetectFragment") instanceof SafeDetectFragment);

        PageRouter.navigate("/wifi/SpeedUpActivity");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownPathGivesNothing() {
        assertNull(PageRouter.routeTo("/nowhere/NoSuchPage"));
        assertNull(PageRouter.fragmentFor("/nowhere/NoSuchFragment"));
    }
}
