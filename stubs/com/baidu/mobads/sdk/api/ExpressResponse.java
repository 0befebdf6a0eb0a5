// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.ExpressResponse (one loaded express ad): render()
// reports success with a plain view; attaching that view to a window reports the exposure.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

public class ExpressResponse {
    /** Style type of the stand-in ad: a plain picture (41 is another template). */
    public static final int STYLE_PICTURE = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private ExpressInteractionListener listener;
    private boolean rendered;
    private boolean exposed;

    ExpressResponse(Context context) {
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                main.post(ExpressResponse.this::expose);
            }
        };
    }

    public boolean isAdAvailable() {
        return !exposed;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return STYLE_PICTURE;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        main.post(() -> {
            rendered = true;
            if (listener != null) {
                listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
            }
            if (view.isAttachedToWindow()) {
                expose();
            }
        });
    }

    private void expose() {
        if (rendered && !exposed && listener != null) {
            exposed = true;
            listener.onAdExposed();
        }
    }

    public void biddingSuccess(String price, LinkedHashMap<String, Object> info) {
    }

    public void biddingFail(String reason, LinkedHashMap<String, Object> info) {
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
