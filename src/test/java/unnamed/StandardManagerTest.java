package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debug compliance checklist: a listed item counts once marked; a type it doesn't list counts as checked. */
@RunWith(RobolectricTestRunner.class)
public class StandardManagerTest {
    @Test
    public void itemsCountOnceMarked() {
        StandardManager.instance = null;
        assertTrue(StandardManager.isChecked(99));
        assertFalse(StandardManager.isChecked(1));
        assertFalse(StandardManager.getInstance().allChecked());
        StandardManager.markChecked(0);
        StandardManager.markChecked(1);
        StandardManager.markChecked(2);
        assertTrue(StandardManager.isChecked(1));
        assertTrue(StandardManager.getInstance().allChecked());
    }
}
