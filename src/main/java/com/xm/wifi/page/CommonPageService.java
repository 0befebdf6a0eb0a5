/*
 * Routes page URLs for a navigator interface. URLs that the fragment router knows are opened
 * inside a shell activity started from the topmost activity, with the URL passed as an extra.
 * Direct launch declines every URL.
 */
package com.xm.wifi.page;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.wifi.activity.ARouterShellActivity;

import unnamed.FragmentRouter;
import unnamed.PageNavigator;
import unnamed.StringDecoder;

/**
 * @Description: 页面管理实现类
 */
@Keep
public class CommonPageService implements PageNavigator {

    @Override
    public boolean doLaunch(String pageUrl) {
        // Always returns false, so no page is opened through this entry.
        return false;
    }

    @Override
    public boolean checkLaunchARouterShellActivity(String pageUrl) {
        // Decides which URLs are handed to launchARouterShellActivity.
        return FragmentRouter.isKnownUrl(pageUrl);
    }

    @Override
    public void launchARouterShellActivity(String pageUrl) {
        // Starting from the top activity needs no new-task flag. If no activity is in front, the
        // launch is skipped silently.
        Context context = ActivityUtils.getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, ARouterShellActivity.class);
            // The shell activity must read the URL with this same decoded key.
            intent.putExtra(StringDecoder.decode(""), pageUrl);
            context.startActivity(intent);
        }
    }

    public void launchDisconnectRemindActivity() {

    }

    public void launchPreventRubNetActivity() {

    }

    public void launchMemoryCleanActivity() {

    }

    public void launchMeditationActivity() {

    }

    public void launchAboutUsActivity() {

    }

    public void launchSettingActivity() {

    }

    public void launchMeditationActivity(String tabIndex) {

    }

    public void launchAppInfoActivity() {

    }

    public void launchDirectLinkActivity() {

    }
}
