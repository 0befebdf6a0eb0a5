/*
 * Starts loading a float-window A/B record. The decoded string is prefixed through ReportBuilder
 * and given to AdSdkHelper.loadRecord, and the response is delivered to apiCallback.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

public class FloatWindowAbLoader {
  public static void load(IResponse<FloatWindowABBean> apiCallback) {
    AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode("")))
      .load(apiCallback);
  }
}
