package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseLogger {
    public static void logResponse(PageNavigator pageNavigator, BaseResp baseResp) {
        long start0 = System.currentTimeMillis();
        long end0 = System.currentTimeMillis();
        if (end0 - start0 > 1722851383500L) System.out.println((end0 - start0) + "ms)");
    }
}
