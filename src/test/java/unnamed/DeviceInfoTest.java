package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device id that the reports and the analytics SDK carry (DeviceInfo). */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @After
    public void tearDown() {
        DeviceInfo.androidId = null;
    }

    /** The app registers no scene-ad service (its class name is a hidden string): the device id is the android id. */
    @Test
    public void withoutTheAdServiceTheDeviceIdIsTheAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        // the setting's name is a hidden string
        Settings.Secure.putString(app.getContentResolver(), StringDecoder.decode(""), "android-1");
        assertEquals("android-1", DeviceInfo.getDeviceId(app));
    }
}
