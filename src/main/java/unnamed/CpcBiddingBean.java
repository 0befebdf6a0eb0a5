package unnamed;

/** The cached loader's bid that a handler copy carries into its own request (cache bidding). */
public class CpcBiddingBean {
    private boolean reused;
    private String sourceType;
    private double biddingPrice;
    private String sessionId;
    private int adStyle;

    public void setReused(boolean reused) {
        this.reused = reused;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }
}
