/*
 * Full-screen activity that shows a FullVideoFragment in its container layout and gives the
 * fragment the launching intent's extras as its arguments. Back presses do nothing, because
 * onBackPressed never calls the superclass.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.DownloadHelper;

public class FullVideoActivity
        extends AppCompatActivity {
    // Back is ignored while the video is shown
    @Override
    public void onBackPressed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379495L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        long startTime = System.currentTimeMillis();
        super.onCreate(bundle);
        DownloadHelper.setFullScreen(this);
        this.setContentView(R.layout.meteor_container);
        FullVideoFragment fullVideoFragment = new FullVideoFragment();
        // A null extras bundle is passed on as is, leaving the fragment without arguments.
        fullVideoFragment.setArguments(this.getIntent().getExtras());
        // Each onCreate, including recreation after a configuration change, puts a fresh fragment
        // in place of any restored one. Committing while allowing state loss avoids an exception
        // if state was already saved.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container, fullVideoFragment).commitAllowingStateLoss();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379495L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
