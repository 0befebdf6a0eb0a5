package unnamed;

import android.util.Log;

/** Reports a broken loader chain (a loop cut by {@link AdLoaderChain#isChainValid()}) with the chain's log. */
public final class ChainErrorReporter {
    private ChainErrorReporter() {
    }

    public static void report(int code, String chainLog) {
        Log.e(AdLoaderChain.class.getSimpleName(), "chain error " + code + ": " + chainLog);
    }
}
