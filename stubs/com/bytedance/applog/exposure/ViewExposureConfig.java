// Stand-in for the ByteDance AppLog SDK's com.bytedance.applog.exposure.ViewExposureConfig (not served by any
// registry): the settings of one view's exposure tracking. The app only carries it as a type.
package com.bytedance.applog.exposure;

public class ViewExposureConfig {
}
