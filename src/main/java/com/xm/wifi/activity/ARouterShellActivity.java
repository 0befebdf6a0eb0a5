package com.xm.wifi.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.xm.wifi.fragment.AbstractFragment;

import unnamed.FragmentRouter;

/**
 * Shows one routed page fragment (FragmentRouter) full screen; the page's url comes in the Intent
 * under {@link #KEY_PAGE_URL}. Back goes to the page first.
 */
public class ARouterShellActivity extends AppCompatActivity {
    public static final String KEY_PAGE_URL = "pageUrl";

    /** The route of the page shown last (for the pages' statistics). */
    public static String launchPath = "";
    /** Title and text a page leaves for the next one it opens. */
    public static String pendingTitle = "";
    public static String pendingText = "";

    private AbstractFragment page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        page = FragmentRouter.createFragment(getIntent().getStringExtra(KEY_PAGE_URL));
        if (page == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(container.getId(), page).commit();
    }

    @Override
    public void onBackPressed() {
        if (page != null && page.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
