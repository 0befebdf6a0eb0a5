package unnamed;

/**
 * A group of a position's waterfall: the loaders of one priority (AdLoaderFactory adds them), loaded at once; the
 * group tells its listener once the best of them can be shown, or hands on to the next group (its parent).
 */
public class NormalAdGroup extends AdPreloader {
    public NormalAdGroup(AdSlot4 params) {
        super(params);
    }
}
