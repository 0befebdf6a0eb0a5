package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IUserServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;

import localbackend.LocalBackend;

/** The ad statistics reports (ReportJsonBuilder) and the strategy bundle store they sit beside (AdPositionCache). */
@RunWith(RobolectricTestRunner.class)
public class ReportJsonBuilderTest {

    @After
    public void tearDown() {
        LocalBackend.stop();
        System.clearProperty(AppEnvironment.BASE_URL_PROPERTY);
        ServiceLocator2.serviceInstances.clear();
        DeviceInfo.androidId = null;
    }

    /**
     * A failed strategy request, reported as AdLoadScheduler fills the record, is posted to the server.
     * The app registers no module services (their class names are hidden strings), so the device id the upload
     * carries is seeded here and the user service is the app's own, registered as ServicesTest does. The server
     * can't tell it is a report: the body's encryption key is a hidden string, so no body arrives to route by.
     */
    @Test
    public void failedStrategyRequestIsPostedToServer() throws Exception {
        LocalBackend.use();
        IUserServiceImpl users = new IUserServiceImpl();
        users.init(RuntimeEnvironment.getApplication());
        ServiceLocator2.serviceInstances.put(IUserService.class.getCanonicalName(), users);
        DeviceInfo.androidId = "android-id";
        AdPositionConfig record = new AdPositionConfig();
        record.setSortOrder(7);
        record.setTimestamp(SystemClock.uptimeMillis());
        record.setLastUpdate(SystemClock.uptimeMillis());
        record.setLevel2(-1);
        record.setSubject("timeout");
        ReportJsonBuilder.reportDetail(record);
        for (int i = 0; i < 500 && LocalBackend.log().isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, LocalBackend.log().size());
        assertTrue(LocalBackend.log().get(0).startsWith("POST / -> "));
    }

    /** A report made while no user service is registered (the app registers none) is built with the scene's values. */
    @Test
    public void reportWithoutAUserServiceIsBuiltWithTheScenesValues() throws Exception {
        DeviceInfo.androidId = "android-id";
        JSONObject scene = new JSONObject().put("position", "7");
        assertEquals("7", ReportJsonBuilder.getDefault().buildUploadJson("scene", scene).getString("position"));
    }

    /** A status code's listed messages: an empty entry lists every message, an unknown code none. */
    @Test
    public void listedStatusMessages() {
        assertTrue(ReportJsonBuilder.isListed(200, "any"));
        assertFalse(ReportJsonBuilder.isListed(1, "any"));
    }

    /** A manifest fetched later replaces the bundle's one of the same number and label, and the others stay. */
    @Test
    public void fetchedManifestReplacesItsTwin() {
        Dispatch bundle = new Dispatch();
        bundle.setManifests(new ArrayList<>(Arrays.asList(manifest(1, "a", "old"), manifest(2, "a", "other"))));
        AdPositionCache.saveAdConfigBundle(bundle);
        AdPositionCache.saveAdPositionCounts(manifest(1, "a", "new"));
        ArrayList<Dispatch.Manifest> manifests = AdPositionCache.loadAdConfigBundle().getManifests();
        assertEquals(2, manifests.size());
        assertEquals("other", manifests.get(0).getNote());
        assertEquals("new", manifests.get(1).getNote());
    }

    private static Dispatch.Manifest manifest(int number, String label, String note) {
        Dispatch.Manifest manifest = new Dispatch.Manifest();
        manifest.setNumber(number);
        manifest.setLabel(label);
        manifest.setNote(note);
        return manifest;
    }
}
