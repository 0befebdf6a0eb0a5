package unnamed;

/** A loader chain that keeps the strategy's price node of its group ({@link AdLoaderChain#distributePrices}). */
public abstract class AdLoaderChainWithNode extends AdLoaderChain {
    public CacheHelper.Node rootNode;

    public AdLoaderChainWithNode(AdSlot4 slot) {
        super(slot);
    }
}
