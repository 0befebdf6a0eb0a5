/*
 * Reward video fragment whose watch threshold needs both duration and position to reach 30000. A
 * 25000 video therefore never qualifies. canSkip is not overridden here, so BaseVideoFragment
 * decides it.
 */
package com.cyridor.yun.meteor.page;

public class RewardFragment
        extends BaseVideoFragment {
    @Override
    public boolean isWatchThresholdMet(long position, long duration) {
        long startTime = System.currentTimeMillis();
        boolean reached = duration >= 30000L && position >= 30000L;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
        return reached;
    }
}
