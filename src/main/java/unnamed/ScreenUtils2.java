/*
 * Static screen helpers: dp-to-pixel conversion, screen width and height read from the application
 * context's display metrics, and detaching a view from its parent. Each method times itself and
 * prints the elapsed milliseconds with an "ms)" suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 屏幕相关工具类
 */
public class ScreenUtils2 {

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        long start = System.currentTimeMillis();
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results:
            // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28. A negative result is truncated
            // toward zero instead: -2.0 + 0.5 gives -1.
            return (int) (dpValue * scale + 0.5f);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851384690L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        try {
            // Metrics come from the application context, so the result does not depend on the
            // Context type passed in.
            Context appContext = context.getApplicationContext();
            return appContext.getResources().getDisplayMetrics().widthPixels;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851384690L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    /**
     * 从父控件中移除view
     */
    public static void removeFromParent(View view) {
        long start = System.currentTimeMillis();
        try {
            // A null view, or a view whose parent is not a ViewGroup (for example, a detached view
            // with no parent), is left unchanged without error.
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(view);
                }
            }
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851384690L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        try {
            Context appContext = context.getApplicationContext();
            // heightPixels is the height the display metrics report, which need not include areas
            // such as system bars.
            return appContext.getResources().getDisplayMetrics().heightPixels;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722851384690L) {
                System.out.println(cost + "ms)");
            }
        }
    }
}
