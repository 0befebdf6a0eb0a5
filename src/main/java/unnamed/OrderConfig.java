package unnamed;

/** What to order: the commodity's id and how many. */
public class OrderConfig {
    private final String commodityID;
    private final int commodityNum;

    public OrderConfig(String commodityID, int commodityNum) {
        this.commodityID = commodityID;
        this.commodityNum = commodityNum;
    }

    public String getCommodityID() {
        return commodityID;
    }

    public int getCommodityNum() {
        return commodityNum;
    }
}
