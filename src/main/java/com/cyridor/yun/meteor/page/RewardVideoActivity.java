/*
 * Full-screen host for RewardFragment: it sets full-screen mode through DownloadHelper, inflates
 * the container layout and puts a fresh RewardFragment in the container, passing the intent's
 * extras as the fragment's arguments. Back presses do nothing, because onBackPressed never calls
 * the superclass.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.DownloadHelper;

public class RewardVideoActivity
        extends AppCompatActivity {
    // Back is ignored while the reward video is shown
    @Override
    public void onBackPressed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        long startTime = System.currentTimeMillis();
        super.onCreate(bundle);
        DownloadHelper.setFullScreen(this);
        this.setContentView(R.layout.meteor_container);
        Fragment rewardFragment = new RewardFragment();
        rewardFragment.setArguments(this.getIntent().getExtras());
        // A new fragment replaces any restored one on every onCreate. Committing while allowing
        // state loss avoids an exception if state was already saved.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container, rewardFragment).commitAllowingStateLoss();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
