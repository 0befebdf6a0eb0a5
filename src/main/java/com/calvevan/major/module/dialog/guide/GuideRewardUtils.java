package com.calvevan.major.module.dialog.guide;

import unnamed.PreferenceStore2;

/** The new-user reward guide's state in the app settings: finished once the guide has run its course. */
public class GuideRewardUtils {

    private static final String KEY_FINISHED = "guide_reward_finished";

    public static boolean isFinishGuide() {
        return PreferenceStore2.getBoolean(KEY_FINISHED, false);
    }
}
