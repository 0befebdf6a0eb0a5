/*
 * Runs an Alipay authorization flow and reports the outcome through an ActionResult callback.
 * login first checks that an activity can handle an Alipay intent. It then fetches an auth-info
 * string from a record request through AdSdkHelper and passes it to AuthTask.authV2 inside
 * Scheduler.execute. When the status and code match, it hands the returned auth code to startAuth,
 * which sends it in a second record request. Each path invokes the callback at most once: -1 when
 * Alipay is missing, -2 for request or data failures, 0 for success, or the numeric Alipay status
 * otherwise.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.auth.bean.AuthResult
import com.blizzard.tool.network.response.IResponse

/**
 * @Description：支持支付宝授权
 */

object AuthHelper {

    val defaultText: String = StringDecoder.decode("")

    /***
     * 校验支付宝是否安装
     */
    fun isAlipayInstalled(context: Context): Boolean {

        val uri = Uri.parse(StringDecoder.decode(""))

        val intent = Intent(StringDecoder.decode(""), uri)

        // True only when the package manager finds an activity for the intent; no activity is
        // started here.
        return intent.resolveActivity(context.packageManager) != null
    }

    fun login(frontRecordId: String, callback: (ActionResult) -> Unit) {
        val context = Utils.getApp()
        // Fails fast with code -1 and a toast, so no AuthTask is created and no request is made
        // when nothing can handle the intent.
        if (!isAlipayInstalled(context)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            callback.invoke(ActionResult(-1, StringDecoder.decode("")))
            return
        }

        // The AuthTask is bound to whichever activity is on top at call time, before the network
        // request, and is captured for use in the later response callback.
        val alipay = AuthTask(ActivityUtils.getTopActivity())


        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode("")))
            .request(object : IResponse<JSONObject> {
                // Request failures become code -2, with the message and errorCode joined into the
                // text.
                override fun onFailure(errorCode: String?, msg: String) {
                    callback.invoke(
                        ActionResult(
                            -2,
                            StringDecoder.decode("") + msg + StringDecoder.decode("") + errorCode + StringDecoder.decode("")
                        )
                    )
                }

                override fun onSuccess(t: JSONObject?) {
                    // A null body returns silently, so the callback is never invoked on this path.
                    val response = t ?: return

                    val authInfo = response.getString(StringDecoder.decode(""))

                    Logger2.dismiss()
                    StringDecoder.decode("") + authInfo
                    // An absent or empty auth-info field also maps to -2, before Alipay is ever
                    // called.
                    if (authInfo.isNullOrEmpty()) {
                        callback.invoke(ActionResult(-2, StringDecoder.decode("")))
                        return
                    }


                    // authV2 blocks until the Alipay authorization page returns, so it is handed
                    // to Scheduler.execute rather than run inline in the response callback.
                    Scheduler.execute {
                        // 调用授权接口，获取授权结果
                        val authResult = alipay.authV2(authInfo, true)
                        val result = AuthResult(authResult, true)
                        // Success needs both the status and the result code to equal their decoded
                        // values. Any mismatch reports the status parsed as an integer, with the
                        // whole result as text.
                        if (TextUtils.equals(result.resultStatus, StringDecoder.decode("")) && TextUtils.equals(
                                result.resultCode, StringDecoder.decode("")
                            )
                        ) {
                            // The auth code, not login's own frontRecordId argument, is what
                            // startAuth receives as its frontRecordId.
                            startAuth(result.authCode, callback)
                        } else {
                            callback.invoke(
                                ActionResult(
                                    Integer.parseInt(result.resultStatus), result.toString()
                                )
                            )
                        }
                    }
                }

            })
    }

    /**
     * Sends the code as a request parameter to a second record endpoint. Failure yields -2 and
     * success yields 0, both with the code embedded in the message.
     */
    private fun startAuth(frontRecordId: String, callback: (ActionResult) -> Unit) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), frontRecordId)
            .request(object : IResponse<Any> {
                override fun onFailure(errorCode: String?, msg: String) {
                    Logger2.dismiss()
                    StringDecoder.decode("")
                    callback.invoke(
                        ActionResult(
                            -2, StringDecoder.decode("") + msg + StringDecoder.decode("") + frontRecordId + StringDecoder.decode("")
                        )
                    )
                }

                override fun onSuccess(t: Any?) {
                    Logger2.dismiss()
                    StringDecoder.decode("")
                    callback.invoke(
                        ActionResult(
                            0,
                            StringDecoder.decode("") + frontRecordId + StringDecoder.decode("")
                        )
                    )
                }
            })
    }
}
