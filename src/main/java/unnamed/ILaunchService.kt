package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The tool-launch module, reached through ARouter: the server's pass for the tools and the ad config. */
interface ILaunchService : IProvider {
    fun refreshIfStale(callback: ((Boolean) -> Unit))

    fun launchTool(context: Context, callback: () -> Unit)
}
