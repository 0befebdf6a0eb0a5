package unnamed;

/** Answer of an in-house interstitial load ({@link AdLoadObtain}): the ad's data has come (cached), its material is ready, or the load failed. */
public interface AdLoadListener {
    void onFail(int code, String msg);

    void onSuccess(BaseAdHandle handle);

    void onCached(BaseAdHandle handle);
}
