package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the Wi-Fi pages' fragments: initViews once the view exists; onPageReady when first shown,
 * onPageRefresh when shown again, onPageHide when left; onBackPressed lets a page take the back key.
 */
public abstract class AbstractFragment extends Fragment {

    private boolean ready;

    public abstract void initViews();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = false;
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ready) {
            ready = true;
            onPageReady();
        } else {
            onPageRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageHide();
    }

    public void onPageReady() {
    }

    public void onPageRefresh() {
    }

    public void onPageHide() {
    }

    /** True when the page handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
