package unnamed;

/** What a reward-video show carries besides the ad: its id, whether it was approved/marked, and an alias. */
public class AdExtras {
    private final String adId;
    private boolean approved;
    private boolean marked;
    private String alias2;

    public AdExtras(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setAlias2(String alias2) {
        this.alias2 = alias2;
    }

    public String getAlias2() {
        return alias2;
    }
}
