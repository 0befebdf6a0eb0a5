package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings stores keep what they are given, per key and per file. */
@RunWith(RobolectricTestRunner.class)
public class BaseStoresTest {

    @Test
    public void preferenceStoreRoundTrip() {
        assertEquals(7, PreferenceStore2.getInt("count", 7));
        PreferenceStore2.putInt("count", 3);
        PreferenceStore2.setLong("last", 1234567890123L);
        PreferenceStore2.putDouble("ratio", 0.1 + 0.2);
        PreferenceStore2.putString("name", "x");
        assertEquals(3, PreferenceStore2.getInt("count", 0));
        assertEquals(1234567890123L, PreferenceStore2.getLong("last", 0L));
        assertEquals(0.1 + 0.2, PreferenceStore2.getDouble("ratio", 0.0), 0.0);
        assertEquals("x", PreferenceStore2.getString("name", null));
    }

    @Test
    public void grantIsRememberedPerKey() {
        assertFalse(PreferenceStore2.isGranted("write"));
        PreferenceStore2.setGranted("write", true);
        assertTrue(PreferenceStore2.isGranted("write"));
        assertFalse(PreferenceStore2.isGranted("camera"));
    }

    @Test
    public void keyValueStoresAreSeparateFiles() {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore a = new KeyValueStore(context, "SceneAdExt_SP");
        KeyValueStore b = new KeyValueStore(context, "other");
        assertNull(a.getString("ext_ip_address"));
        assertFalse(a.contains("ext_ip_address"));
        a.putString("ext_ip_address", "10.0.0.2");
        a.put("opens", 4);
        assertEquals("10.0.0.2", new KeyValueStore(context, "SceneAdExt_SP").get("ext_ip_address"));
        assertEquals(4, a.getInt("opens"));
        assertNull(b.getString("ext_ip_address"));
        assertFalse(b.getFlag("ext_ip_address"));
    }
}
