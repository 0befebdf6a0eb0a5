/*
 * Implements ServiceContract mostly by forwarding each call to other singletons: ServiceCore
 * handles SDK setup, push and configuration, SdkInitializer handles initCore, StatsReporter2
 * handles prepareAndRun, and static members of FiveServiceImpl and PushServiceImpl handle the
 * rest. It keeps no state of its own, and its arguments, nulls included, pass through unchanged.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.noah.tool.launch.FiveServiceImpl
import com.noah.tool.launch.PushServiceImpl

abstract class ServiceBridge : ServiceContract {
  override fun startFive() {
    FiveServiceImpl.乓僠礴浽.鍕撩鋘鞡()
  }

  override fun initSdk(application: Application?) {
    val api = ServiceCore.instance
    api.init(application)
  }

  /**
   * ServiceCore receives the application first, and only then is PushServiceImpl invoked, without
   * any argument.
   */
  override fun initPush(application: Application?) {
    val api = ServiceCore.instance
    api.initPush(application)
    PushServiceImpl.乓僠礴浽.啛寋骽葭紮黩躆()
  }

  override fun configure(application: Application?, debug: Boolean) {
    val api = ServiceCore.instance
    api.configure(application, debug)
  }

  /**
   * The result arrives through the callback, not as a return value.
   */
  override fun queryStatus(context: Context?, callback: IResponse<Boolean>?) {
    FiveServiceImpl.乓僠礴浽.啛寋骽葭紮黩躆(context, callback)
  }

  override fun bindContext(context: Context?) {
    FiveServiceImpl.乓僠礴浽.赍诗俐默鲹赵觧豾飋闖鉗萠(context)
  }

  override fun initCore(application: Application?) {
    val init = SdkInitializer.instance
    init.init(application)
  }

  override fun reportEvent(
    context: Context?,
    param1: Boolean,
    param2: String?,
    param3: Boolean,
    callback: IResponse<Any?>?
  ) {
    FiveServiceImpl.乓僠礴浽.葝垙(context, param1, param2, param3, callback)
  }

  override fun flushLogs() {
    FiveServiceImpl.乓僠礴浽()
  }

  override fun fetchConfig(callback: IResponse<Boolean>?) {
    FiveServiceImpl.乓僠礴浽.蚨銗謁碫(callback)
  }

  override fun fetchUserInfo(callback: IResponse<JSONObject>?) {
    FiveServiceImpl.乓僠礴浽.瓝籠腻丶馲砲鞈黜瓑骇(callback)
  }

  /**
   * Builds the config from the same application, then hands the application, the debug flag and
   * the config to the reporter.
   */
  override fun prepareAndRun(application: Application?, debug: Boolean) {
    val reporter = StatsReporter2.instance
    val config = createAdConfig(application)
    reporter.report(application, debug, config)
  }
}
