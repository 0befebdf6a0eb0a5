package unnamed

import android.content.Context
import com.blizzard.tool.network.response.IResponse

/**
 * Asks the server for ads on the device's behalf. [requestAd] with [triggerStrategy] tells the server that the
 * device's network changed, so it hands out its ad strategy again; [needJumpLink] asks for the ad's landing link
 * as well. The answer goes to [callback] (none: it is not used).
 */
class AdRequester(private val context: Context) {

    fun requestAd(
        needJumpLink: Boolean,
        position: String?,
        triggerStrategy: Boolean,
        extra: String?,
        preload: Boolean,
        show: Boolean,
        scene: String?,
        callback: IResponse<Any?>?
    ) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), needJumpLink.toString())
            .addParam(StringDecoder.decode(""), position ?: "")
            .addParam(StringDecoder.decode(""), triggerStrategy.toString())
            .addParam(StringDecoder.decode(""), extra ?: "")
            .addParam(StringDecoder.decode(""), preload.toString())
            .addParam(StringDecoder.decode(""), show.toString())
            .addParam(StringDecoder.decode(""), scene ?: "")
            .addParam(StringDecoder.decode(""), DeviceIdProvider.getDeviceId(context))
            .request(callback)
    }
}
