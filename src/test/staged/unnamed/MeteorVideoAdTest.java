package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.cyridor.yun.meteor.page.RewardVideoActivity;

import localbackend.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-house reward video: its controller asks the ad server only with WeChat on the device, and shows the ad on the
 * reward page, whose events reach the host's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class MeteorVideoAdTest {

    static class Callback implements VideoAdCallback {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdShow(boolean success, Bundle extra) { seen.add("watched " + success); }
        @Override public void onAdShowFailed(int code, String message) { seen.add("show failed " + code); }
        @Override public void onSkip() { seen.add("skip"); }
        @Override public void onAdEnd() { seen.add("end"); }
        @Override public void onAdExposed() { seen.add("exposed"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onVideoStart() { seen.add("start"); }
        @Override public void onVideoComplete() { seen.add("complete"); }
        @Override public void onAdError(int code, String message) { seen.add("error " + code); }
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
        System.clearProperty(AppEnvironment.BASE_URL_PROPERTY);
    }

    private static void await(List<?> answers) throws InterruptedException {
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void load(List<String> answers) throws InterruptedException {
        UserInfo unit = new UserInfo();
        unit.setPlacementId("reward-unit");
        unit.setAppKey("host-key");
        VideoAdWrapper ad = new VideoAdWrapper();
        ad.load(RuntimeEnvironment.getApplication(), unit, new AdLoadCallback<VideoAdWrapper>() {
            @Override public void onFail(int code, String message) { answers.add("fail " + code); }
            @Override public void onCache(VideoAdWrapper loaded) { answers.add("cached"); }
            @Override public void onSuccess(VideoAdWrapper loaded) { answers.add("ready"); }
        });
        await(answers);
    }

    @Test
    public void shownVideoHandsItsPageEventsToTheCallbackAndClosesOnce() {
        // In-house ads show only with WeChat on the device; its package name is a hidden string, so no package
        // passes the check and this show stops there (left failing, as hidden strings are).
        VideoAdWrapper ad = new VideoAdWrapper();
        // the ad as a load leaves it (the server's answer names its fields under hidden keys, so none parses here)
        ad.adData = new AdInfo4();
        ad.adData.setType(2);
        Callback callback = new Callback();
        ad.requestAd("stat-1", 3.5);
        ad.setCallback(callback);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(host);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), page.getComponent().getClassName());

        // what the reward page reports through the handler the controller registered for it
        AdEventHandler handler = (AdEventHandler) AdCacheManager2.getInstance().getListener(ad.getTrackKey());
        handler.onAdExposed();
        handler.onVideoComplete();
        handler.onVideoEvent(true, new Bundle());
        handler.onAdClosed();
        handler.onAdClosed();
        assertEquals(List.of("exposed", "complete", "watched true", "closed"), callback.seen);
        assertNull(AdCacheManager2.getInstance().getListener(ad.getTrackKey()));

        // the ad shows once: a second show is refused
        ad.show(host);
        assertEquals("show failed 2003", callback.seen.get(callback.seen.size() - 1));
    }

    @Test
    public void withoutWeChatTheLoadFailsWithoutAsking() throws Exception {
        System.setProperty(AppEnvironment.BASE_URL_PROPERTY, LocalBackend.start() + "meteor/reward-unit");
        List<String> answers = new ArrayList<>();
        load(answers);
        assertEquals(List.of("fail 2000"), answers);
        assertTrue(LocalBackend.log().isEmpty());
    }
}
