/*
 * Starts an ARouter navigation to a route, attaching two string extras and one boolean extra, with
 * the path and every key produced by StringDecoder.decode.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteNavigator2 {
   public static void openDefault() {
      navigate("", true, StringDecoder.decode(""));
   }

   public static void navigate(String firstExtra, boolean flagExtra, String secondExtra) {
      ARouter.getInstance()
              .build(StringDecoder.decode(""))
              .withString(StringDecoder.decode(""), firstExtra)
              .withString(StringDecoder.decode(""), secondExtra)
              .withBoolean(StringDecoder.decode(""), flagExtra)
              .navigation();
   }
}
