/*
 * Rules for the full-video fragment: the watch threshold is met once both the video duration and
 * the play position reach 5000, and skipping is never allowed.
 */
package com.cyridor.yun.meteor.page;

public class FullVideoFragment
        extends BaseVideoFragment {
    @Override
    public boolean isWatchThresholdMet(long position, long duration) {
        long startTime = System.currentTimeMillis();
        // A video shorter than 5000 can never meet the threshold. Duration 4000 at position 4000
        // gives false, while duration 20000 at position 5000 gives true.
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
}
