// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeExpressADView: a plain view of the requested size;
// render() reports success, attaching it to a window reports its exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;
    private int winPrice = -1;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    /** The data bound to this ad: its price, which the stand-in only knows once a win is notified (else -1). */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return winPrice;
            }

            @Override
            public String getECPMLevel() {
                return winPrice < 0 ? "" : String.valueOf(winPrice);
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void render() {
        main.post(() -> {
            rendered = true;
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
            if (isAttachedToWindow()) {
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered) {
            main.post(this::expose);
        }
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
