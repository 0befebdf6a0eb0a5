package com.xm.wifi.web.adView;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import unnamed.AdCallback;
import unnamed.AdEventListener;

/**
 * An ad worker that loads ahead of its show (web pages, speed test): {@link #build()} loads, {@link #showAd} takes
 * the page's show options, {@link #attach(Activity)} shows it.
 */
public class PreLoadAdWorker extends XYAdHandler {
    private String showScene;
    private String showExtra;

    public PreLoadAdWorker(Activity activity, XYAdRequest request, AdCallback callback, AdEventListener listener) {
        super(activity, request, callback, listener);
    }

    public void build() {
        load();
    }

    /** The show options the page gives (scene and extra, JSON text); used by the next {@link #attach}. */
    public void showAd(String scene, String extra) {
        this.showScene = scene;
        this.showExtra = extra;
    }

    public String getShowScene() {
        return showScene;
    }

    public String getShowExtra() {
        return showExtra;
    }

    public void attach(Activity activity) {
        show(activity);
    }
}
