package unnamed;

/**
 * An ad of the in-house (meteor) SDK as its loads hand it to the host's loaders: a splash ({@link AdProvider}), a feed
 * ad ({@link FeedAdProvider}), a reward video ({@link VideoAdWrapper}) or an interstitial ({@link InteractionAdHandle}).
 */
public interface AdInfo5 {
}
