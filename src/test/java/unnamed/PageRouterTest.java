package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.AutowiredService;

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
    public void unknownPathGivesNothing() {
        assertNull(PageRouter.routeTo("/nowhere/NoSuchPage"));
        assertNull(PageRouter.fragmentFor("/nowhere/NoSuchFragment"));
    }
}
