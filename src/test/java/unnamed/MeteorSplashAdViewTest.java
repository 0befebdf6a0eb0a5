package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.major.adunit.meteorcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The in-house splash view: an ad without a picture fails and lands on its app card, whose close ends the ad. */
@RunWith(RobolectricTestRunner.class)
public class MeteorSplashAdViewTest {

    static class Events implements AdEventHandler {
        final List<String> seen = new ArrayList<>();
        Bundle lastExtra;

        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdExposed() { seen.add("exposed"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onVideoStart() { seen.add("start"); }
        @Override public void onVideoComplete() { seen.add("complete"); }
        @Override public void onLoadFailed(int code, String message) { seen.add("failed " + code); }
        @Override public void onAdError(int code, String message) { seen.add("error " + code); }
        @Override public void onVideoEvent(boolean success, Bundle extra) { seen.add("watched " + success); }
        @Override public void onEvent(int eventCode, Bundle extra) { seen.add("event " + eventCode); lastExtra = extra; }
    }

    @Test
    public void adWithoutPictureFailsAndLandsOnItsAppCardWhoseCloseEndsTheAd() {
        AdInfo4 ad = new AdInfo4();
        AdInfo4.AppInfo app = new AdInfo4.AppInfo();
        app.setName("Some app");
        ad.setAppInfo(app);
        Events events = new Events();
        View view = show(ad, events);

        assertEquals(List.of("error 2001", "event 1001"), events.seen);
        assertEquals(View.VISIBLE, view.findViewById(R.id.meteor_land).getVisibility());
        assertEquals("Some app", ((TextView) view.findViewById(R.id.meteor_land_app_name)).getText().toString());
        View close = view.findViewById(R.id.meteor_land_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        assertEquals(List.of("error 2001", "event 1001", "closed"), events.seen);
    }

    @Test
    public void downloadButtonShowsTheAdsButtonTextAndATapOneSecondIntoTheCountdownReportsOneSecondShown() throws Exception {
        AdInfo4 ad = new AdInfo4();
        // a picture that loads, so the countdown runs on (a failed picture stops it whenever the failure comes)
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "splash.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ad.setImageUrl(Uri.fromFile(picture).toString());
        ad.setButtonText("Install");
        AdInfo4.AppInfo app = new AdInfo4.AppInfo();
        app.setIconUrl("file:///icon.png");
        ad.setAppInfo(app);
        Events events = new Events();
        View view = show(ad, events);

        TextView download = view.findViewById(R.id.meteor_download);
        assertEquals("Install", download.getText().toString());
        download.performClick();
        assertEquals("event 1010", events.seen.get(events.seen.size() - 1));
        assertEquals(1000L, events.lastExtra.getLong("remaining"));
    }

    /** The splash view of the ad, on an activity's screen, one second after it is shown. */
    private static View show(AdInfo4 ad, Events events) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeteorSplashAdView splash = new MeteorSplashAdView(new AdRequestParams2(ad, "splash-unit", events));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = splash.createView(activity, root);
        root.addView(view);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return view;
    }
}
