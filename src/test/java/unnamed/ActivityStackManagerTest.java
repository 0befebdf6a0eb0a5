package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.SpannableString;

import com.calvevan.major.base.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackManagerTest {

    public static class ToolScreen extends BaseActivity {
    }

    @Test
    public void previousTitleIsTheAppScreenBelowTheTopOne() {
        ActivityStackManager stack = new ActivityStackManager();
        ToolScreen tools = Robolectric.buildActivity(ToolScreen.class).get();
        tools.setTitle("Tools");
        Activity other = Robolectric.buildActivity(Activity.class).get();
        other.setTitle("Other");

        stack.addActivity(tools);
        assertEquals("", stack.getPreviousTitle());
        stack.addActivity(other);
        assertEquals("Tools", stack.getPreviousTitle());
        stack.addActivity(Robolectric.buildActivity(Activity.class).get());
        assertEquals("", stack.getPreviousTitle());
    }

    @Test
    public void previousTitleMayBeStyledText() {
        ActivityStackManager stack = new ActivityStackManager();
        ToolScreen tools = Robolectric.buildActivity(ToolScreen.class).get();
        tools.setTitle(new SpannableString("Tools"));
        stack.addActivity(tools);
        stack.addActivity(Robolectric.buildActivity(Activity.class).get());
        assertEquals("Tools", stack.getPreviousTitle());
    }
}
