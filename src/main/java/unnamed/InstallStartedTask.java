/*
 * A Runnable that records in shared preferences that installation has started, by setting
 * "_install_started_v2" to true.
 */
package unnamed;

import android.content.Context;

/**
 * 安装开始任务
 */
public final class InstallStartedTask implements Runnable {

    public final Context context;

    public InstallStartedTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // apply() stores the value in memory and schedules the disk write without blocking run().
        PreferenceStore.instance.getPreferences(context).edit()
                .putBoolean("_install_started_v2", true).apply();
    }
}
