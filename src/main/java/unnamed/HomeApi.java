/*
 * Static entry points that each request one kind of remote data: main tabs, guide reward info or
 * plaque configuration. Each decodes its route, prefixes it with ReportBuilder.prefixWithCarrier,
 * and hands it to AdSdkHelper.loadRecord. The IResponse passed in receives the typed result. No
 * state is shared between calls.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.base.bean.TablePlaqueConfigBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

public class HomeApi {
    public static void getMainTabs(IResponse<List<MainTabBean>> response) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(response);
    }

    public static void getGuideReward(IResponse<GuideRewardInfo> response) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(response);
    }

    public static void getPlaqueConfig(IResponse<List<TablePlaqueConfigBean>> response) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(response);
    }

    public static void getGuideRewardInfo(IResponse<GuideRewardInfo> response) {
        AdSdkHelper.loadRecord(ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))).request(response);
    }
}
