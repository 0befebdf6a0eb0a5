package com.xm.wifi.web.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;
import com.cyridor.yun.major.adcore.web.XYWebActivity;
import com.calvevan.major.business.R;
import com.xm.wifi.web.data.WebPermissionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PageRouter;

/** The common web page opened by its route shows the page it is given and, when asked, asks for location. */
@RunWith(RobolectricTestRunner.class)
public class ClientCommonWebActivityTest {

    @Test
    public void routeOpensThePageAndAsksForLocation() {
        Bundle extras = new Bundle();
        extras.putString(XYWebActivity.EXTRA_URL, "http://localhost/page/tools");
        extras.putSerializable(ClientCommonWebActivity.PERMISSION_TYPE_EXTRA, WebPermissionType.LOCATION);
        PageRouter.navigate("/wifi/CommonWebViewActivity", extras);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClientCommonWebActivity.class.getName(), opened.getComponent().getClassName());

        ClientCommonWebActivity page = Robolectric.buildActivity(ClientCommonWebActivity.class, opened).setup().get();
        WebView web = ((XYSdkWebView) page.findViewById(R.id.sign_fuli_webview)).getWebView();
        assertEquals("http://localhost/page/tools", shadowOf(web).getLastLoadedUrl());

        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                ask.getStringArrayExtra(PermissionGuideActivity.EXTRA_PERMISSIONS));
    }
}
