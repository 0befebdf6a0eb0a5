package com.calvevan.major.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvevan.major.R;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.mine.MineFrag;
import com.calvevan.major.module.mine.MineViewModel;
import com.calvevan.major.module.mine.ToolMineFrag;
import com.zensaza.toolwidgets.activity.WidgetGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import localbackend.LocalBackend;
import unnamed.AppEnvironment;
import unnamed.MainTabPresenter;

/** The main screen asks the server for its tabs (MainTabPresenter through HomeApi) and shows them in index order. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @After
    public void tearDown() {
        LocalBackend.stop();
        System.clearProperty(AppEnvironment.BASE_URL_PROPERTY);
    }

    @Test
    public void tabsAreBuiltFromTheServersList() throws Exception {
        // A launcher that can pin neither widgets nor shortcuts: the server's list stands.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class))
                .setIsRequestPinShortcutSupported(false);
        assertEquals(List.of("web", "style", "mine"), titlesOf(startWithServerTabs()));
    }

    @Test
    public void withoutTheServerTheLastListItSentIsShown() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class))
                .setIsRequestPinShortcutSupported(false);
        startWithServerTabs();
        LocalBackend.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForTabs(offline);
        assertEquals(List.of("web", "style", "mine"), titlesOf(offline));
    }

    @Test
    public void aLauncherThatPinsShortcutsGetsTheBuiltInTabs() throws Exception {
        MainActivity activity = startWithServerTabs();
        assertEquals(3, titlesOf(activity).size());
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
        assertTrue(String.valueOf(page), page instanceof NewFakeFragment);
        assertTrue(titlesOf(activity).toString(), !titlesOf(activity).contains("mine"));
    }

    @Test
    public void theMineTabOfALauncherThatCantPinWidgetsShowsTheMinePageWithoutItsWidgetItems() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class))
                .setIsRequestPinShortcutSupported(false);
        Fragment page = open(startWithServerTabs(), 2);
        assertTrue(String.valueOf(page), page instanceof MineFrag);
        View view = page.requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.mine_layout_question).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.mine_layout_feedback).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.mine_layout_about_us).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.mine_layout_add_widget).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_widget_coin).getVisibility());
    }

    @Test
    public void theMineTabsAddWidgetOpensTheWidgetGuide() {
        // A launcher that pins widgets gets the built-in tabs, which stop at a hidden ARouter path before any shows:
        // the presenter makes the mine tab alone.
        Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .setRequestPinAppWidgetSupported(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabBean mine = new MainTabBean();
        mine.setId(119);
        mine.setType(1);
        Fragment page = new MainTabPresenter(activity, activity).createFragments(new ArrayList<>(List.of(mine))).get(0);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_tab_content, page).commitNow();
        page.requireView().findViewById(R.id.mine_layout_add_widget).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetGuideActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theMinePagesObserversGoWithItsViewSoARecreatedViewDoesNotAddMore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment page = new ToolMineFrag();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_tab_content, page).commitNow();
        // a pager takes the page's view away and keeps the page
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        MineViewModel model = new ViewModelProvider(page).get(MineViewModel.class);
        assertFalse(model.getPlaqueLiveData().hasObservers());
        assertFalse(model.getCoinLiveData().hasObservers());
    }

    private static Fragment open(MainActivity activity, int tab) {
        ((LinearLayout) activity.findViewById(R.id.main_tab_bar)).getChildAt(tab).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
    }

    private static MainActivity startWithServerTabs() throws Exception {
        String base = LocalBackend.start();
        post(base + "tabs", "[{id:119,index:2,type:1,title:'mine'},{id:5,index:0,type:2,url:'',title:'web'},"
                + "{id:7,index:1,type:4,title:'style'}]");
        // The tabs request's own path is a hidden string: the base-URL setting names the backend's tabs resource.
        System.setProperty(AppEnvironment.BASE_URL_PROPERTY, base + "tabs");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForTabs(activity);
        return activity;
    }

    private static void waitForTabs(MainActivity activity) throws InterruptedException {
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < 500 && bar.getChildCount() == 0; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> titlesOf(MainActivity activity) {
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    static void post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
