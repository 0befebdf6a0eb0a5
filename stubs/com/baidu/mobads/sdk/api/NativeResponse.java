// Stand-in for the Baidu Mobads ad SDK's com.baidu.mobads.sdk.api.NativeResponse (one loaded feed ad).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public interface NativeResponse {
    String getECPMLevel();

    int getStyleType();

    String getIconUrl();

    String getTitle();

    String getDesc();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    String getVideoUrl();

    int getDuration();

    int getAdActionType();

    String getBrandName();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    void biddingSuccess(String price, LinkedHashMap<String, Object> info);

    void biddingFail(String reason, LinkedHashMap<String, Object> info);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
