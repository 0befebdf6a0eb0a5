package unnamed;

import android.view.ViewGroup;

/**
 * The show parameters of an ad request: the container the ad is rendered into, and the material id / report values
 * that go with the show.
 */
public class AdCallback {
    private ViewGroup container;
    private String materialId;
    private String showReportParam;
    private String token;
    private String biddingValue;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void bindView(ViewGroup container) {
        setContainer(container);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public ViewGroup getContainerView() {
        return container;
    }

    public ViewGroup getContentView() {
        return container;
    }

    public ViewGroup getView() {
        return container;
    }

    /** Whether the ad is shown over the whole window: the container is as large as its root view. */
    public boolean isFullScreen() {
        return container != null && container.getWidth() >= container.getRootView().getWidth()
                && container.getHeight() >= container.getRootView().getHeight();
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getShowReportParam() {
        return showReportParam;
    }

    public void setShowReportParam(String showReportParam) {
        this.showReportParam = showReportParam;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBiddingValue() {
        return biddingValue;
    }

    public void setBiddingValue(String biddingValue) {
        this.biddingValue = biddingValue;
    }
}
