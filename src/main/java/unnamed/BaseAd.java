package unnamed;

/** An in-house (meteor) ad that the host shows, told by the kind of listener that hears it. */
public interface BaseAd<L extends CombinedMarker> extends AdInfo5 {
}
