package unnamed;

public class AdEventHub {
    public static AdListener listener;

    public interface AdListener {
        void onShow(DownloadRequest material);
        void onClick(DownloadRequest material);
        void onError(DownloadRequest material);
        void onClose(DownloadRequest material);
    }

    public AdEventHub() {
    }

    public static AdListener getListener() {
        return AdEventHub.listener;
    }

    public static boolean hasListener() {
        return getListener() != null;
    }
}
