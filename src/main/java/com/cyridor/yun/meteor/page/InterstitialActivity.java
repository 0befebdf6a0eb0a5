/*
 * Hosts either an InterstitialFragment or an InterstitialPicFragment, chosen by a boolean intent
 * extra, and gives the fragment the intent's extras as its arguments. After the fragment is
 * committed, the window is stretched to fill its parent in both directions. Back presses are
 * swallowed, because onBackPressed never calls the superclass.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.StringDecoder;

public class InterstitialActivity
        extends AppCompatActivity {
    // Back is ignored while the interstitial is shown
    @Override
    public void onBackPressed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379495L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        long startTime = System.currentTimeMillis();
        super.onCreate(bundle);
        // With no window background drawable, nothing is painted behind the fragment's own
        // content.
        this.getWindow().setBackgroundDrawable(null);
        this.setContentView(R.layout.meteor_container);
        // The boolean extra picks the video fragment, otherwise the picture one
        Fragment fragment = this.getIntent().getBooleanExtra(StringDecoder.decode(""), true) ? new InterstitialFragment() : new InterstitialPicFragment();
        fragment.setArguments(this.getIntent().getExtras());
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // -1 is MATCH_PARENT for both height and width.
        layoutParams.height = -1;
        layoutParams.width = -1;
        // Editing the attributes object alone does not change the window; setAttributes applies
        // the new size.
        this.getWindow().setAttributes(layoutParams);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379495L) {
            System.out.println(elapsed + "");
        }
    }
}
