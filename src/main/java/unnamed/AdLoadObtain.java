package unnamed;

/** The in-house SDK's interstitial loads: an ad of the unit from the ad server, through its controller. */
public final class AdLoadObtain {
    private static final AdLoadObtain INSTANCE = new AdLoadObtain();

    private AdLoadObtain() {
    }

    public static AdLoadObtain getInstance() {
        return INSTANCE;
    }

    /** Loads an interstitial of the unit {@code positionKey} with the loader's request. */
    public void newIndexStore(String positionKey, BufferHolder request, AdLoadListener listener) {
        InteractionAdHandle handle = new InteractionAdHandle();
        UserInfo unit = request == null ? null : request.toUserInfo(positionKey);
        handle.load(DownloadHelper.getAppContext(), unit, new AdLoadCallback<InteractionAdHandle>() {
            @Override
            public void onFail(int code, String message) {
                if (listener != null) {
                    listener.onFail(code, message);
                }
            }

            @Override
            public void onCache(InteractionAdHandle ad) {
                if (listener != null) {
                    listener.onCached(ad);
                }
            }

            @Override
            public void onSuccess(InteractionAdHandle ad) {
                if (listener != null) {
                    listener.onSuccess(ad);
                }
            }
        });
    }
}
