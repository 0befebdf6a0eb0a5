package com.cyridor.yun.meteor.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdEventHandler;
import unnamed.AdInfo4;
import unnamed.AdRequestParams2;

/** The in-house ad pages' rules: when a video counts as watched and may be skipped, and how a video that can't play ends. */
@RunWith(RobolectricTestRunner.class)
public class MeteorPagesTest {

    static class Events implements AdEventHandler {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdExposed() { seen.add("exposed"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onVideoStart() { seen.add("start"); }
        @Override public void onVideoComplete() { seen.add("complete"); }
        @Override public void onLoadFailed(int code, String message) { seen.add("failed " + code); }
        @Override public void onAdError(int code, String message) { seen.add("error " + code); }
        @Override public void onVideoEvent(boolean success, Bundle extra) { seen.add("watched " + success); }
        @Override public void onEvent(int eventCode, Bundle extra) { seen.add("event " + eventCode); }
    }

    private static <T extends BaseVideoFragment> T open(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void rewardVideoCountsAsWatchedAfterThirtySecondsOnceAndMayThenBeSkipped() {
        RewardFragment page = open(new RewardFragment());
        Events events = new Events();
        page.adHandler = events;

        page.onVideoProgress(29_999, 60_000);
        assertTrue(events.seen.isEmpty());
        assertFalse(page.canSkip(29_999, 60_000));

        page.onVideoProgress(30_000, 60_000);
        page.onVideoProgress(31_000, 60_000);
        assertEquals(List.of("watched true"), events.seen);
        assertTrue(page.canSkip(30_000, 60_000));
        // the page's ad has no video, so playback failed and the page offers its close button instead of skip
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        assertEquals(View.GONE, page.skipButton.getVisibility());
    }

    @Test
    public void fullVideoCountsAfterFiveSecondsButIsNeverSkippable() {
        FullVideoFragment page = open(new FullVideoFragment());
        Events events = new Events();
        page.adHandler = events;

        page.onVideoProgress(4_000, 4_000);
        assertTrue(events.seen.isEmpty());
        page.onVideoProgress(5_000, 15_000);
        assertEquals(List.of("watched true"), events.seen);
        assertFalse(page.canSkip(15_000, 15_000));
    }

    @Test
    public void videoWithoutUrlFailsBeforeStartAndClosesOnceWhenTakenOff() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeteorVideoView view = new MeteorVideoView(activity);
        Events events = new Events();
        view.setAdInfo(new AdInfo4(), "unit");
        view.setInteractionListener(events);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(view);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error 2004", "failed 2004"), events.seen);

        root.removeView(view);
        view.closeAd();
        assertEquals(List.of("error 2004", "failed 2004", "closed"), events.seen);
        assertFalse(view.videoStarted.get());
    }

    @Test
    public void feedAdScrolledAwayAndBackKeepsItsPictureInItsPlace() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        AdInfo4 info = new AdInfo4();
        info.setImageUrl("file:///ad.png");
        FeedVideoAd ad = new FeedVideoAd(new AdRequestParams2(info, "feed-unit", new Events()));
        View item = ad.createView(activity, list);
        list.addView(item);
        list.removeView(item);
        list.addView(item);
        assertSame(item.findViewById(R.id.feed_advance_container), ad.imageView.getParent());
    }

    @Test
    public void pictureInterstitialOfAnAppWithoutScoreShowsTheAppWithoutStars() {
        InterstitialPicFragment page = new InterstitialPicFragment();
        page.adInfo = new AdInfo4();
        AdInfo4.AppInfo app = new AdInfo4.AppInfo();
        app.setName("app");
        app.setScore("");
        page.adInfo.setAppInfo(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("app", page.appName.getText().toString());
        assertEquals(0f, page.appStar.getRating(), 0f);
    }

    @Test
    public void pictureInterstitialSkippedThenPausedAndResumedDoesNotReportTheVideoComplete() {
        InterstitialPicFragment page = new InterstitialPicFragment();
        Events events = new Events();
        ActivityController<FragmentActivity> host = showPicture(page, "file:///ad.png", events);

        page.durationSkip.performClick();
        host.pause().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(events.seen.toString(), events.seen.contains("complete"));
    }

    @Test
    public void pictureInterstitialWhosePictureFailsDoesNotReportTheVideoCompleteNorAfterAPauseAndResume() throws Exception {
        Events events = new Events();
        ActivityController<FragmentActivity> host = showPicture(new InterstitialPicFragment(), "file:///missing.png", events);
        for (int i = 0; i < 500 && !events.seen.contains("error 2005"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(events.seen.toString(), events.seen.contains("error 2005"));

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        host.pause().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(events.seen.toString(), events.seen.contains("complete"));
    }

    /** Shows the picture interstitial with the given picture in a host activity; its events go to {@code events}. */
    private static ActivityController<FragmentActivity> showPicture(InterstitialPicFragment page, String imageUrl, Events events) {
        page.adInfo = new AdInfo4();
        page.adInfo.setImageUrl(imageUrl);
        page.adHandler = events;
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedPlayerShowsTheVideoAndCutsOnlyItsCorners() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoundedStyledPlayerView view = new RoundedStyledPlayerView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // the player's picture (its black shutter before a frame) stays inside the rounded corners
        assertEquals(255, Color.alpha(picture.getPixel(100, 100)));
        assertEquals(0, Color.alpha(picture.getPixel(0, 0)));
    }
}
