package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A native feed ad through the app's holder of a Baidu native ad (BaiduNativeAdapter) over the SDK stand-in: its
 * texts, its view bound in the page (exposure, then a click reach the listener), and an exposure that fails when
 * the ad's view is not on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdHolderTest {

    static class Events implements AdCallback3 {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onError(AdError2 error) {
            seen.add("error " + error.getCode());
        }

        @Override
        public void onAdShowed() {
            seen.add("shown");
        }

        @Override
        public void onAdClicked() {
            seen.add("clicked");
        }
    }

    private Activity activity;
    private NativeResponse response;
    private final Events events = new Events();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BaiduNativeManager(activity, "2006").loadFeedAd(null, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                response = ads.get(0);
            }

            @Override
            public void onNativeFail(int code, String message) {
            }

            @Override
            public void onNoAd(int code, String message) {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onLpClosed() {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void boundAdIsExposedThenClicked() {
        BaiduNativeAdapter ad = new BaiduNativeAdapter(activity, response, events);
        assertEquals(activity.getString(R.string.baidu_ad_btn_ad_detail), ad.getButtonText());

        FrameLayout page = new FrameLayout(activity);
        TextView card = new TextView(activity);
        page.addView(card);
        activity.setContentView(page);
        ad.bindView(page, card);
        ShadowLooper.idleMainLooper();
        card.performClick();
        assertEquals(List.of("shown", "clicked"), events.seen);
    }

    @Test
    public void adOffScreenFailsItsExposure() {
        BaiduNativeAdapter ad = new BaiduNativeAdapter(activity, response, events);
        FrameLayout page = new FrameLayout(activity);
        TextView card = new TextView(activity);
        page.addView(card);
        page.setVisibility(View.GONE);
        activity.setContentView(page);
        ad.bindView(page, card);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error 1"), events.seen);
    }
}
