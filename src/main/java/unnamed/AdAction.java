package unnamed;

import java.util.List;

/**
 * A step of an ad's show that reports to the ad's listener: the listener it reports to ({@link #getSource()}) and
 * the listeners of the loaders behind it ({@link #getLoaders()}). {@link #execute()} runs it once the ad is on
 * screen: the listener hears that the ad was shown.
 */
public class AdAction {
    private final AdListener3 source;
    private final List<AdListener3> loaders;

    public AdAction(AdListener3 source, List<AdListener3> loaders) {
        this.source = source;
        this.loaders = loaders;
    }

    public AdListener3 getSource() {
        return source;
    }

    public List<AdListener3> getLoaders() {
        return loaders;
    }

    /** The ad is on screen. */
    public void execute() {
        if (source != null) {
            source.onAdShowed();
        }
    }

    /** The ad's view was dismissed. */
    public void onDismiss() {
    }
}
