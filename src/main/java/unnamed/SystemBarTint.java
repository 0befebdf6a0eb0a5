/*
 * Draws tint views behind translucent status and navigation bars. The constructor works out
 * whether the theme or the window flags make each bar translucent. It then builds a
 * SystemBarConfig that holds bar sizes and placement measured from system resources, and adds a
 * hidden overlay View to the decor view for each translucent bar. Callers then use setTintVisible
 * and the color setters, which touch a view only when its bar was found translucent, because the
 * overlay for a bar that is not translucent is never created. SystemBarConfig computes all its
 * measurements once, in its constructor, and the navigation bar check can be overridden by a
 * static property value that is read by reflection when the class loads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTint {
    /**
     * Overlay over the status bar; created only when statusBarTranslucent is true at construction,
     * otherwise it stays null.
     */
    public View statusBarView;
    /**
     * Overlay over the navigation bar; created only when navBarTranslucent survives the hasNavBar
     * check, otherwise it stays null.
     */
    public View navBarView;
    /**
     * Bar sizes and placement, measured once when this object is built.
     */
    public final SystemBarConfig config;
    /**
     * True when either the theme attribute or the window flag marks the status bar translucent.
     */
    public boolean statusBarTranslucent;
    /**
     * Like statusBarTranslucent, but forced to false when config reports no navigation bar.
     */
    public boolean navBarTranslucent;
    /**
     * Records the last value passed to setTintVisible.
     */
    public boolean tintVisible;



    /**
     * Constructor.
     *
     * @param activity The Activity to tint.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();  // 获得窗体的顶层布局

        // 判断 Android 的版本是否不低于4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Attribute order fixes the indexes read below: 0 is status, 1 is navigation.
            TypedArray a = activity.obtainStyledAttributes(new int[] {
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation  // 获得进入时状态栏和导航栏是否透明的值
            });
            // The finally block recycles the TypedArray even if a read throws.
            try {
                statusBarTranslucent = a.getBoolean(0, false); // 默认为 false
                navBarTranslucent = a.getBoolean(1, false); // 默认为 false
            } finally {
                a.recycle();  // 关闭资源
            }

            // A window flag set at runtime also counts as translucent, so each theme value is only
            // a starting point that can be raised to true. For example, a theme value of false
            // with FLAG_TRANSLUCENT_STATUS set gives true. Below KITKAT both stay false, so no
            // overlay is created.
            WindowManager.LayoutParams winParams = win.getAttributes();  // 获取窗口顶层布局的属性
                int statusBarTranslucentFlagBit =
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & statusBarTranslucentFlagBit) != 0) {  // 判断状态栏是否透明
                statusBarTranslucent = true;  // 如果透明，为状态栏透明值赋值为 true
            }
            int navBarTranslucentFlagBit =
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & navBarTranslucentFlagBit) != 0) {  // 同上
                navBarTranslucent = true;
            }
        }

        // 获取系统栏基本属性 SystemBarConfig
        config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);

        // With no navigation bar (a navBarHeight of 0), no nav overlay is added even when the flag
        // says translucent.
        if (!config.hasNavBar()) {
            navBarTranslucent = false;
        }
        // Order matters: navBarTranslucent must be final before initStatusBarView reads it to
        // decide the right margin.
        if (statusBarTranslucent) {
            // 初始化状态栏
            initStatusBarView(activity, decorView);
        }
        if (navBarTranslucent) {
            // 初始化导航栏
            initNavBarView(activity, decorView);
        }
    }

    /**
     * Set once in the static block; stays null below SDK 19 or when any reflective step fails.
     */
    public static String systemPropertyValue;

    static {
        // Every failure, such as a missing class or method, is caught as Throwable and leaves
        // null. With null, neither equals check in checkNavBarExists matches, so the resource
        // value stands.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                @SuppressWarnings("PrivateApi")
                Class c = Class.forName(StringDecoder.decode(""));
                Method method = c.getDeclaredMethod(StringDecoder.decode(""), String.class);
                method.setAccessible(true);
                systemPropertyValue = (String) method.invoke(null, StringDecoder.decode(""));
            } catch (Throwable ignored) {
                systemPropertyValue = null;
            }
        }
    }
    
    public static String getSystemPropertyValue() {
        // Times the read and prints the elapsed milliseconds only when they exceed the fixed
        // constant. The same pattern wraps most methods below and does not change any result.
        long st= System.currentTimeMillis();
        String temp= systemPropertyValue;
        long et= System.currentTimeMillis();
        long useTime=et-st;
        if (useTime>1722851381064L){
            System.out.println(useTime+"");
        }
        return temp;
    }

    /**
     * With the bar at the bottom, builds a full-width strip navBarHeight tall pinned to the
     * bottom; otherwise builds a full-height column navBarWidth wide pinned to the right. Example:
     * a portrait phone with a navBarHeight of 126 px gets a MATCH_PARENT × 126 strip at BOTTOM.
     */
    public final void initNavBarView(Context context, ViewGroup decorView) {
        long st= System.currentTimeMillis();
        // 新建 View
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        if (config.isNavBarAtBottom()) {
            params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(),
                    LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navBarView.setLayoutParams(params);
        // Default half-transparent black (alpha 0x99) until setNavBarTintColor replaces it.
        navBarView.setBackgroundColor(0x99000000);  // 为导航栏设置颜色（黑色半透明）
        // setTintVisible does not change this view; it only toggles statusBarView.
        navBarView.setVisibility(View.GONE);  // 默认隐藏导航栏
        // Added after the content, so it draws on top of it inside the decor view.
        decorView.addView(navBarView);  // 添加导航栏
        long et= System.currentTimeMillis();
        long useTime=et-st;
        if (useTime>1722851381064L){
            System.out.println(useTime+"");
        }
    }

    public final void initStatusBarView(Context context, ViewGroup decorView) {
        long st= System.currentTimeMillis();
        // Full-width strip of statusBarHeight, pinned to the top.
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When a translucent nav bar sits on the right, the margin stops the status tint from
        // covering it. For example, a navBarWidth of 126 leaves the rightmost 126 px of the strip
        // uncovered.
        if (navBarTranslucent && !config.isNavBarAtBottom()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(0x99000000);  // 为状态栏设置颜色（黑色半透明）
        // Hidden until setTintVisible(true) is called.
        statusBarView.setVisibility(View.GONE);  // 默认隐藏状态栏
        decorView.addView(statusBarView);  // 添加状态栏
        long et= System.currentTimeMillis();
        long useTime=et-st;
        if (useTime>1722851381064L){
            System.out.println(useTime+"");
        }
    }




    /**
     * 系统栏基本配置类
     * 分别获取了状态栏的属性（高度等）和导航栏的属性（高度和宽度等）
     */
    public static class SystemBarConfig {


        /**
         * Resource names that getIdentifier resolves at runtime; their text comes from
         * StringDecoder.
         */
        public static final String statusBarHeightRes = StringDecoder.decode("");

        public static final String   navBarHeightRes = StringDecoder.decode("");
        public static final String   navBarHeightLandRes = StringDecoder.decode("");
        public static final String   navBarWidthRes = StringDecoder.decode("");
        public static final String   navBarShowRes = StringDecoder.decode("");

        public final boolean translucentStatus;  // 状态栏是否透明
        public final boolean translucentNav;  // 导航栏是否透明
        public final boolean isPortrait;
        /**
         * The smaller screen dimension in dp, taken from real metrics where available.
         */
        public final float smallestWidthDp;  // 屏幕最小宽度（dp）
        /**
         * Derived only from navBarHeight > 0 in the constructor.
         */
        public final boolean hasNavBar;  // 是否存在导航栏（虚拟按钮）
        public final int statusBarHeight;  // 状态栏高度
        public final int actionBarHeight;  // actionBar高度
        public final int navBarHeight;  // 导航栏（虚拟按钮）的高度
        public final int navBarWidth;  // 导航栏（虚拟按钮）宽度

        /**
         * Get the height of the action bar.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final int getActionBarHeight(Context context) {
            long st= System.currentTimeMillis();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                // Resolves the theme's actionBarSize and converts that complex dimension to pixels
                // with the display density; 0 below ICE_CREAM_SANDWICH.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data,
                        context.getResources().getDisplayMetrics());
            }
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return result;
        }

        // 返回导航栏是否存在
        public boolean hasNavBar() {
            long st= System.currentTimeMillis();
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return hasNavBar;
        }

        // 返回导航栏宽度 px
        public int getNavBarWidth() {
            long st= System.currentTimeMillis();
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return navBarWidth;
        }

        // 返回导航栏高度 px
        public int getNavBarHeight() {
            long st= System.currentTimeMillis();
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return navBarHeight;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final boolean checkNavBarExists(Context context) {
            long st= System.currentTimeMillis();
            Resources resources = context.getResources();
            // When the named boolean resource exists, its value is the starting answer. The
            // reflected property then overrides it: a match with the first decoded string forces
            // false, and a match with the second forces true. Example: resource true with property
            // null gives true.
            int id = resources.getIdentifier(navBarShowRes,
                    StringDecoder.decode(""), StringDecoder.decode(""));
            if (id != 0) {
                boolean hasSoftButton = resources.getBoolean(id);
                if (StringDecoder.decode("").equals(getSystemPropertyValue())) {
                    hasSoftButton = false;
                } else if (StringDecoder.decode("").equals(getSystemPropertyValue())) {
                    hasSoftButton = true;
                }
                long et= System.currentTimeMillis();
                long useTime=et-st;
                if (useTime>1722851381063L){
                    System.out.println(useTime+"");
                }
                return hasSoftButton;
            } else {
                // With no such resource (id 0), a device without a permanent menu key is assumed
                // to show a software navigation bar.
                boolean v = !ViewConfiguration.get(context).hasPermanentMenuKey();
                long et= System.currentTimeMillis();
                long useTime=et-st;
                if (useTime>1722851381063L){
                    System.out.println(useTime+"");
                }
                return v;
            }
        }

        // 获取状态栏高度 px
        public int getStatusBarHeight() {
            long st= System.currentTimeMillis();
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return statusBarHeight;
        }


        public boolean isNavBarAtBottom() {
            long st= System.currentTimeMillis();
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            // The bar is at the bottom in portrait, or on any screen with a smallest width of at
            // least 600 dp. A 411 dp phone in landscape gives false (bar on the right); an 800 dp
            // tablet in landscape gives true.
            return smallestWidthDp >= 600 || isPortrait;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final int readNavBarWidth(Context context) {
            long st= System.currentTimeMillis();
            int result = 0;
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Width is 0 below ICE_CREAM_SANDWICH, when no nav bar is detected, or when the
                // resource is missing.
                if (checkNavBarExists(context)) {

                    result = getDimensionByName(res, navBarWidthRes);
                }
                long et= System.currentTimeMillis();
                long useTime=et-st;
                if (useTime>1722851381063L){
                    System.out.println(useTime+"");
                }
                return result;
            }
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return result;
        }


        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final int readNavBarHeight(Context context) {
            long st= System.currentTimeMillis();
            int result = 0;
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (checkNavBarExists(context)) {
                    // Picks the portrait or landscape resource by isPortrait, so the constructor
                    // must set isPortrait before calling this.
                    result = getDimensionByName(res,
                            isPortrait? navBarHeightRes : navBarHeightLandRes );
                }
                long et= System.currentTimeMillis();
                long useTime=et-st;
                if (useTime>1722851381063L){
                    System.out.println(useTime+"");
                }
                return result;
            }
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return result;
        }


        @SuppressLint("NewApi")
        public final float getSmallestWidth(Activity activity) {
            long st= System.currentTimeMillis();
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On JELLY_BEAN and later, real metrics include the system bar areas; older
                // versions fall back to app-usable metrics.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            float widthPx = dm.widthPixels;
            float heightPx = dm.heightPixels;
            float density = dm.density;

            // Despite the variable name, the value is in dp. Example: 1080×2340 at density 2.625
            // gives min(411.4, 891.4) = 411.4.
            float smallestWidthPx = Math.min(widthPx / density, heightPx / density);
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return smallestWidthPx;
        }


        public final int getDimensionByName(Resources res, String key) {
            long st= System.currentTimeMillis();
            int result = 0;
            int resourceId = res.getIdentifier(key, StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // A lookup that finds nothing returns id 0, so a missing resource yields 0 instead of
            // throwing.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            long et= System.currentTimeMillis();
            long useTime=et-st;
            if (useTime>1722851381063L){
                System.out.println(useTime+"");
            }
            return result;
        }


        // 获取系统栏的基本配置信息
        public SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();

            // 设置基本属性的值
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = getSmallestWidth(activity);  // 最小宽度 dp
            statusBarHeight = getDimensionByName(res, StringDecoder.decode(""));  // 状态栏高度 px
            actionBarHeight = getActionBarHeight(activity);  // 上面基本没有用到
            navBarHeight = readNavBarHeight(activity);  // 底部导航栏高度 px
            navBarWidth = readNavBarWidth(activity);  // 右侧导航栏宽度 px
            // Example: when checkNavBarExists is false, readNavBarHeight returns 0 and hasNavBar
            // is false, which makes SystemBarTint drop the nav overlay.
            hasNavBar = navBarHeight > 0;  // 是否有导航栏

            // These hold the flags as passed in, before SystemBarTint clears navBarTranslucent for
            // devices without a nav bar.
            translucentStatus = translucentStatusBar;  // 状态栏是否透明
            translucentNav = traslucentNavBar;  // 导航栏是否透明
        }
    }

    /**
     * 设置状态栏是否可见
     * True if a tint should be shown.
     */
    public void setTintVisible(boolean visible) {
        long st= System.currentTimeMillis();
        tintVisible = visible;
        if (statusBarTranslucent) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        long et= System.currentTimeMillis();
        long useTime=et-st;
        if (useTime>1722851381064L){
            System.out.println(useTime+"");
        }
    }

    /**
     * Set the tint color for use on all system bars.
     *
     * @param color The color in the format 0xAARRGGBB
     */
    public void setTintColor(int color) {
        // Applies one 0xAARRGGBB color to both bars; for example, 0x80FF0000 gives
        // half-transparent red. Each setter skips a bar that is not translucent.
        long st= System.currentTimeMillis();
        setStatusBarTintColor(color);
        setNavBarTintColor(color);
        long et= System.currentTimeMillis();
        long useTime=et-st;
        if (useTime>1722851381064L){
            System.out.println(useTime+"");
        }
    }

    /**
     * Set the status bar tint color to be used. 为状态栏设置颜色
     *
     * @param color The color in the format 0xAARRGGBB
     */
    public void setStatusBarTintColor(int color) {
        long st= System.currentTimeMillis();
        // The guard matches the condition under which statusBarView was created, so a missing view
        // is never touched.
        if (statusBarTranslucent) {
            statusBarView.setBackgroundColor(color);
        }
        long et= System.currentTimeMillis();
        long useTime=et-st;
        if (useTime>1722851381064L){
            System.out.println(useTime+"");
        }
    }

    /**
     * Set the navigation bar tint color to be used.  为导航栏设置背景颜色
     *
     * @param color The color in the format 0xAARRGGBB
     */
    public void setNavBarTintColor(int color) {
        long st= System.currentTimeMillis();
        // Like the status setter: navBarView exists only when navBarTranslucent is true.
        if (navBarTranslucent) {
            navBarView.setBackgroundColor(color);
        }
        long et= System.currentTimeMillis();
        long useTime=et-st;
        if (useTime>1722851381064L){
            System.out.println(useTime+"");
        }
    }

}
