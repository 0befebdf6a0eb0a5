package unnamed

import android.content.Context
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest

/**
 * Makes the ad workers of the screens: a [RewardVideoLoader] for an ad position, with the container to render
 * into and the callbacks the screen wants; [register] starts its load (the screens show it from onLoaded).
 */
object AdManager2 {

    fun createLoader(
        context: Context,
        posId: String,
        container: ViewGroup?,
        onLoaded: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onReward: (() -> Unit)? = null,
    ): RewardVideoLoader {
        val params = AdCallback()
        params.setContainer(container)
        val listener = object : AdEventListener() {
            override fun onAdLoaded() {
                onLoaded?.invoke()
            }

            override fun onAdClosed() {
                onClosed?.invoke()
            }

            override fun onAdFailed(message: String?) {
                onError?.invoke()
            }

            override fun onAdShowed() {
                onShown?.invoke()
            }

            override fun onRewardFinish() {
                onReward?.invoke()
            }
        }
        return RewardVideoLoader(context, XYAdRequest(posId), params, listener)
    }

    fun load(
        context: Context,
        posId: String,
        container: ViewGroup?,
        onLoaded: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
    ): RewardVideoLoader = createLoader(context, posId, container, onLoaded, onClosed, onError)

    fun requestAd(
        context: Context,
        posId: String,
        container: ViewGroup?,
        onAdShow: (() -> Unit)? = null,
        onPageFinish: (() -> Unit)? = null,
        onPermissionEmpty: (() -> Unit)? = null,
        onPlayEnded: (() -> Unit)? = null,
    ): RewardVideoLoader = createLoader(context, posId, container, onAdShow, onPageFinish, onPermissionEmpty, null, onPlayEnded)

    fun createRewardLoader(context: Context, posId: String, container: ViewGroup?, onLoaded: () -> Unit): RewardVideoLoader =
        createLoader(context, posId, container, onLoaded)

    /** Starts the load of [loader]. */
    fun register(loader: RewardVideoLoader?) {
        loader?.load()
    }

    fun register2(loader: RewardVideoLoader?) = register(loader)

    fun attach(loader: RewardVideoLoader?) = register(loader)

    fun show(loader: RewardVideoLoader?) = register(loader)

    fun showWithShake(loader: RewardVideoLoader?) = register(loader)
}
