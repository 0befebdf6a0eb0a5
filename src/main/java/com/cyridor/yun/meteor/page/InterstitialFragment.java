/*
 * Interstitial video fragment: the watch threshold needs both duration and position to reach 5000,
 * skipping is never offered, and it supplies the interstitial layout through getLayoutResId.
 */
package com.cyridor.yun.meteor.page;

import com.cyridor.yun.major.adunit.meteorcore.R;

public class InterstitialFragment
        extends BaseVideoFragment {
    @Override
    public boolean isWatchThresholdMet(long position, long duration) {
        long startTime = System.currentTimeMillis();
        // For example, duration 3000 never qualifies, and duration 15000 first qualifies when the
        // position reaches 5000.
        boolean reached = duration >= 5000L && position >= 5000L;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379495L) {
            System.out.println(elapsed + "ms)");
        }
        return reached;
    }

    @Override
    public boolean canSkip(long position, long duration) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379495L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The same layout is returned on every call, so this fragment always uses the interstitial
        // layout.
        int layoutId = R.layout.meteor_interstitial;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379495L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
