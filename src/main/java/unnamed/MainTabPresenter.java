/*
 * Drives the main screen's bottom tabs. It fetches the tab list from HomeApi and saves it as JSON
 * in TabConfigCache; if the fetch fails it reads the cached copy instead. Either list goes through
 * buildTabs and reaches the TabView on TaskDispatcher. createFragments then turns the list into
 * Fragment pages ordered by index, picking a page class by tab type, id or URL, and records where
 * the mine tab sits. Separately, startGuide and showGuide register FloatWindowABController
 * listeners that set guide visibility and times on the view. loading is only ever set to true, so
 * only the first refreshTabs call does any work.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.business.web.WiFiWebFragment;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.mine.MineFrag;
import com.calvevan.major.module.mine.ToolMineFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainTabPresenter implements TabContract {

    /**
     * Nullable; refreshTabs and startGuide return early while it is null, and showGuide does the
     * same.
     */
    @Nullable
    public Context context;
    /**
     * Built from the application context taken in the constructor, not from the passed context
     * itself.
     */
    public final TabConfigCache tabCache;
    /**
     * When true, postTabs and sendTabsToView drop the list. It is checked both before posting and
     * again on the dispatcher, so setting it in between still stops delivery.
     */
    public boolean skipLoad;
    @Nullable
    public TabView view;
    /**
     * Volatile guard for refreshTabs. Nothing in this class resets it, so it stays true after the
     * first load starts.
     */
    public volatile boolean loading;
    /**
     * Written only by loadCachedTabs and passed to view.setTabs. A server response leaves whatever
     * value it had before.
     */
    public boolean hasTabs;
    /**
     * -1 means no home tab; updateTabFlags compares positions against it, so home stays false for
     * every real position.
     */
    public int homeIndex = -1;
    public int secondaryIndex = 0;
    /**
     * Set by createFragments to the position in the sorted data list. That list can differ from
     * the returned fragment list, which skips tabs that yield no fragment.
     */
    public int mineIndex = -1;
    public boolean guideEnabled = true;

    /**
     * context must be non-null here because getApplicationContext is called on it directly.
     */
    public MainTabPresenter(Context context, TabView tabView) {
        this.context = context;
        Context appContext = context.getApplicationContext();
        tabCache = new TabConfigCache(appContext);
        view = tabView;
        skipLoad = false;
    }

    @Override
    public void refreshTabs() {
        if (context == null) {
            return;
        }
        if (loading) {
            return;
        }
        // Set before the request starts, so a repeated call returns at the check above even while
        // the first request is still pending.
        loading = true;
        // loadTabs(false) becomes requestTabs(false, true): a failure schedules the cached load
        // but does not open the tabs page.
        loadTabs(false);
        startGuide();
    }

    @Override
    public void loadTabs(boolean fromCache) {
        // notifyOnSuccess is always true on this path; fromCache only decides whether a failed
        // request also calls openTabsPage.
        requestTabs(fromCache, true);
    }


    @Override
    public int getHomeIndex() {
        return homeIndex;
    }

    @Override
    public void updateTabFlags(int position) {
        // Writes static flags shared beyond this presenter. Example: position 0 with homeIndex -1
        // and secondaryIndex 0 gives home false and secondary true.
        TabState.home = (position == homeIndex);
        TabState.secondary = (position == secondaryIndex);
    }

    /**
     * On success the list is saved only when it is non-null, yet it is still posted when
     * notifyOnSuccess is set. A null list then flows through buildTabs to the view. On failure the
     * cached load is always scheduled.
     */
    public final void requestTabs(boolean loadCacheOnFail, boolean notifyOnSuccess) {
        HomeApi.getMainTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> data) {
                // Goes through the static getTabCache accessor to reach the outer instance's cache
                // from the anonymous callback.
                if (data != null && getTabCache(MainTabPresenter.this) != null) {
                    getTabCache(MainTabPresenter.this).save(JSON.toJSONString(data));
                }
                if (notifyOnSuccess) {
                    triggerPostTabs(MainTabPresenter.this, data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Only schedules the cache read; the parse and post happen later on
                // TaskDispatcher's idle queue.
                triggerLoadCached(MainTabPresenter.this);
                if (loadCacheOnFail) {
                    triggerOpenTabs(MainTabPresenter.this);
                }
            }
        });
    }

    public final void scheduleLoadCached() {
        // Defers reading and parsing the cached JSON until TaskDispatcher runs idle work.
        TaskDispatcher.postIdle(() -> loadCachedTabs());
    }

    /**
     * Posts nothing when the cache is missing, the payload is empty, or parsing throws; in each
     * case the view keeps whatever tabs it already had.
     */
    private void loadCachedTabs() {
        TabConfigCache cache = tabCache;
        if (cache == null) {
            return;
        }
        String payload = cache.readJson();
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        try {
            List<MainTabBean> tabs = JSON.parseArray(payload, MainTabBean.class);
            // True only for a parsed list with at least one entry; a JSON array with no elements
            // sets it false but the empty list is still posted.
            hasTabs = tabs != null && tabs.size() > 0;
            postTabs(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void postTabs(List<MainTabBean> tabs) {
        if (skipLoad) {
            return;
        }
        // Delivery to the view always happens through TaskDispatcher.post rather than on the
        // calling thread.
        TaskDispatcher.post(() -> sendTabsToView(tabs));
    }

    private void sendTabsToView(List<MainTabBean> tabs) {
        if (skipLoad) {
            return;
        }
        // buildTabs may replace the incoming list entirely, so the view can receive tabs that
        // differ from the fetched or cached ones.
        view.setTabs(buildTabs(tabs), hasTabs);
    }

    public final void openTabsPage() {
        FeedNavigator.navigate(context, StringDecoder.decode(""));
    }


    /**
     * Always returns false.
     */
    public boolean isFakeEnabled() {
        return false;
    }

    /**
     * The appended value depends on AppModeSwitch. The separator depends on whether url already
     * contains a given substring, so a query is not started twice.
     */
    public final String appendQuery(String url) {
        String value = AppModeSwitch.isEnabled() ? StringDecoder.decode("") : StringDecoder.decode("");
        if (url.contains(StringDecoder.decode(""))) {
            return url + StringDecoder.decode("") + value;
        }
        return url + StringDecoder.decode("") + value;
    }

    // In some modes a built-in tab set replaces the server-provided list.
    public final List<MainTabBean> buildTabs(List<MainTabBean> tabs) {
        // Ignores the incoming list and returns three fixed tabs. The third is a native type-1 tab
        // with id 119, which createFragments turns into ToolMineFrag because isSupported is true
        // there as well.
        if (PinSupportChecker.isSupported()) {
            List<MainTabBean> buildTab = new ArrayList<>();
            MainTabBean tab1 = new MainTabBean();
            tab1.setUrl(StringDecoder.decode(""));
            tab1.setIndex(0);
            tab1.setType(2);
            tab1.setIconSelected(StringDecoder.decode(""));
            tab1.setIconUnSelect(StringDecoder.decode(""));
            tab1.setTitle(StringDecoder.decode(""));

            MainTabBean tab2 = new MainTabBean();
            // Only this built-in tab gets its URL prefixed with a host through ReportBuilder.
            tab2.setUrl(ReportBuilder.prefixWithNetworkHostAlt(StringDecoder.decode("")));
            tab2.setIndex(1);
            tab2.setType(2);
            tab2.setIconSelected(StringDecoder.decode(""));
            tab2.setIconUnSelect(StringDecoder.decode(""));
            tab2.setTitle(StringDecoder.decode(""));

            MainTabBean tab4 = new MainTabBean();
            tab4.setId(119);
            tab4.setIndex(2);
            tab4.setType(1);
            tab4.setIconSelected(StringDecoder.decode(""));
            tab4.setIconUnSelect(StringDecoder.decode(""));
            tab4.setTitle(StringDecoder.decode(""));

            buildTab.add(tab1);
            buildTab.add(tab2);
            buildTab.add(tab4);
            return buildTab;
        }

        // Replaces the list with three type-2 web tabs. When neither mode applies, the input is
        // returned unchanged, including null.
        if (PinSupportChecker.isFallbackEnabled()) {
            tabs = new ArrayList<>();

            MainTabBean tab1 = new MainTabBean();
            tab1.setUrl(StringDecoder.decode(""));
            tab1.setIndex(0);
            tab1.setType(2);
            tab1.setIconSelected(StringDecoder.decode(""));
            tab1.setIconUnSelect(StringDecoder.decode(""));
            tab1.setTitle(StringDecoder.decode(""));

            MainTabBean tab2 = new MainTabBean();
            tab2.setUrl(StringDecoder.decode(""));
            tab2.setIndex(1);
            tab2.setType(2);
            tab2.setIconSelected(StringDecoder.decode(""));
            tab2.setIconUnSelect(StringDecoder.decode(""));
            tab2.setTitle(StringDecoder.decode(""));

            MainTabBean tab4 = new MainTabBean();
            tab4.setUrl(StringDecoder.decode(""));
            tab4.setIndex(2);
            tab4.setType(2);
            tab4.setIconSelected(StringDecoder.decode(""));
            tab4.setIconUnSelect(StringDecoder.decode(""));
            tab4.setTitle(StringDecoder.decode(""));

            tabs.add(tab1);
            tabs.add(tab2);
            tabs.add(tab4);
        }
        return tabs;
    }

    @Nullable
    public ArrayList<Fragment> createFragments(@Nullable List<MainTabBean> data) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (data == null) {
            return null;
        }

        Collections.sort(data, (o1, o2) -> {
            if (o1 != null && o2 != null && o1.getIndex() > o2.getIndex()) {
                return 1;
            }
            return -1;
        });

        for (int i = 0; i < data.size(); i++) {
            MainTabBean mainTabBean = data.get(i);
            Fragment fragment = null;
            if (mainTabBean.getType() == 1) {
                int id = mainTabBean.getId();
                // Ids 3 and 119 both mean the mine page; the concrete class depends on
                // PinSupportChecker.isSupported.
                if (id == 3 || id == 119) {
                    mineIndex = i;
                    if (PinSupportChecker.isSupported()) {
                        fragment = new ToolMineFrag();
                    } else {
                        fragment = new MineFrag();
                    }
                } else if (id == 228) {
                    fragment = FragmentFactory.getInstance().createStoreFragment();
                } else if (id == 229 || id == 231) {
                    fragment = FragmentFactory.getInstance().createGameFragment();
                } else if (id == 232) {
                    fragment = FragmentFactory.getInstance().createMessageFragment();
                }
            } else if (mainTabBean.getType() == 2) {
                // URL checks run in order and the first match wins, so a URL containing several
                // markers takes the earliest branch.
                String url = mainTabBean.getUrl();
                if (TextUtils.isEmpty(url)) {
                    // An empty URL still gets a NewFakeFragment, given that same empty URL.
                    NewFakeFragment browser = new NewFakeFragment();
                    fragment = browser;
                    browser.setUrl(mainTabBean.getUrl());
                } else if (url.contains(StringDecoder.decode(""))) {
                    fragment = (Fragment) ARouter.getInstance().build(StringDecoder.decode(""))
                            .navigation();
                } else if (url.contains(StringDecoder.decode(""))) {
                    fragment = (Fragment) ARouter.getInstance().build(StringDecoder.decode(""))
                            .navigation();
                } else if (url.contains(StringDecoder.decode(""))) {
                    fragment = PageRouter.fragmentFor(StringDecoder.decode(""));
                } else if (url.contains(StringDecoder.decode(""))) {
                    fragment = PageRouter.fragmentFor(StringDecoder.decode(""));
                } else if (url.contains(StringDecoder.decode(""))) {
                    fragment = PageRouter.fragmentFor(StringDecoder.decode(""));
                } else if (url.contains(StringDecoder.decode(""))) {
                    fragment = PageRouter.fragmentFor(StringDecoder.decode(""));
                } else if (url.contains(StringDecoder.decode(""))) {
                    WiFiWebFragment webFragment = (WiFiWebFragment) ARouter.getInstance().build(StringDecoder.decode(""))
                            .navigation();
                    // Only this branch rewrites the URL through appendQuery; the stored bundle URL
                    // below stays the raw one.
                    webFragment.setUrl(appendQuery(url));
                    fragment = webFragment;
                } else if (url.startsWith(StringDecoder.decode(""))) {
                    // Routing failures are swallowed and leave fragment null, so that tab is
                    // silently dropped.
                    try {
                        fragment = (Fragment) ARouter.getInstance().build(Uri.parse(url))
                                .navigation();
                    } catch (Exception e) {
                        fragment = null;
                    }
                } else {
                    NewFakeFragment browser = new NewFakeFragment();
                    fragment = browser;
                    browser.setUrl(mainTabBean.getUrl());
                }
            } else if (mainTabBean.getType() == 4) {
                fragment = new EmptyFragment();
            }
            // Only non-null pages receive arguments and are added, which is why list positions
            // here can drift from positions in data.
            if (fragment != null) {
                // Existing arguments from the router are reused so values already set on the page
                // survive; the tab id, URL and title are added on top.
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt(StringDecoder.decode(""), mainTabBean.getId());
                String bundleUrl = mainTabBean.getUrl();
                bundle.putString(StringDecoder.decode(""), bundleUrl);
                bundle.putString(StringDecoder.decode(""), mainTabBean.getTitle());
                fragment.setArguments(bundle);

                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * Handles only type-4 tabs by passing their style to AppBootstrap.writeLog. It returns true
     * only when that call completes without throwing.
     */
    public boolean handleStyleTab(@NonNull MainTabBean mainTabBean, Context context) {
        boolean handled = false;
        if (mainTabBean == null || mainTabBean.getType() != 4) {
            return handled;
        }
        try {
            AppBootstrap.writeLog(context, mainTabBean.getStyle());
            handled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handled;
    }


    /**
     * Only type 6 counts as handled, after onSecondaryInit runs.
     */
    public boolean handleSpecialTab(Context context, int type) {
        boolean handled = false;
        if (type == 6) {
            onSecondaryInit(context);
            handled = true;
        }
        return handled;
    }

    /**
     * True exactly for types 5 and 6.
     */
    public boolean isInteractiveType(int type) {
        if (type != 5) {
            if (type != 6) {
                return false;
            }
        }
        return true;
    }

    public final void onSecondaryInit(@Nullable Context context) {

    }

    /**
     * True only for the value 231.
     */
    public boolean isFeedTab(int type) {
        return type == 231;
    }


    /**
     * Static bridges like this one let the anonymous IResponse callbacks reach the outer
     * presenter's methods.
     */
    public static void triggerLoadCached(MainTabPresenter presenter) {
        presenter.scheduleLoadCached();
    }

    public static void triggerOpenTabs(MainTabPresenter presenter) {
        presenter.openTabsPage();
    }

    /**
     * Returns early for overseas or test channels, or once GuideRewardUtils reports the guide
     * finished. Otherwise it shows the view before requesting the reward.
     */
    public void checkGuideReward() {
        String key = StringDecoder.decode("") +
                ChannelProvider.isOverseas() + StringDecoder.decode("") +
                ChannelProvider.isTestChannel();
        if (ChannelProvider.isOverseas() || ChannelProvider.isTestChannel() || GuideRewardUtils.isFinishGuide()) {
            return;
        }
        StringDecoder.decode("");
        view.show();

        HomeApi.getGuideReward(new IResponse<GuideRewardInfo>() {
            @Override
            public void onSuccess(GuideRewardInfo data) {

            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
    }

    /**
     * Skips overseas and test channels. It initialises the shared controller with the context
     * before adding a listener, so AB results can arrive for scheduleGuideTimes.
     */
    public void startGuide() {
        if (this.context == null) {
            return;
        }
        if (ChannelProvider.isOverseas() || ChannelProvider.isTestChannel()) {
            return;
        }
        FloatWindowABController controller = FloatWindowABController.getInstance();
        controller.init(context);
        controller.addListener(data -> scheduleGuideTimes(controller, data));
    }

    public static TabConfigCache getTabCache(MainTabPresenter presenter) {
        return presenter.tabCache;
    }

    /**
     * Posts only when the controller reports the data neither empty nor a matching group. On the
     * dispatcher, applyGuideTimes checks isMatchingGroup again: a non-matching group hides the
     * guide, otherwise data's times go to the view.
     */
    private void scheduleGuideTimes(FloatWindowABController controller, FloatWindowABBean data) {
        if (view == null) {
            return;
        }
        if (controller.isEmptyOrMatchingGroup(data)) {
            return;
        }
        TaskDispatcher.post(() -> applyGuideTimes(controller, data));
    }

    private void applyGuideTimes(FloatWindowABController controller, FloatWindowABBean data) {
        if (!controller.isMatchingGroup(data)) {
            view.setGuideVisible(false);
            return;
        }
        view.setTimes(data.getTimes());
    }

    public static void triggerPostTabs(MainTabPresenter presenter, List<MainTabBean> tabs) {
        presenter.postTabs(tabs);
    }

    /**
     * Unlike startGuide, this adds a listener without calling controller.init, so it depends on
     * the shared controller already being set up.
     */
    public void showGuide(String name) {
        if (view == null || context == null || ChannelProvider.isOverseas() || ChannelProvider.isTestChannel()) {
            return;
        }
        FloatWindowABController controller = FloatWindowABController.getInstance();
        controller.addListener(data -> scheduleGuideText(controller, name, data));
    }

    private void scheduleGuideText(FloatWindowABController controller, String name, FloatWindowABBean data) {
        // Uses the same empty-or-matching filter as scheduleGuideTimes before posting to the
        // dispatcher.
        if (controller.isEmptyOrMatchingGroup(data)) return;
        TaskDispatcher.post(() -> applyGuideText(controller, data, name));
    }

    private void applyGuideText(FloatWindowABController controller, FloatWindowABBean data, String name) {
        boolean canShowGuide;
        if (!controller.isMatchingGroup(data)) return;
        // The guide is shown for every name except one specific decoded value.
        canShowGuide = !name.equals(StringDecoder.decode(""));
        view.setGuideVisible(canShowGuide);
    }
}
