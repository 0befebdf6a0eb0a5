package unnamed;

public class AdEventHub {
    public static AdListener listener;

    public interface AdListener {
        void onShow(DownloadTask material);
        void onClick(DownloadTask material);
        void onError(DownloadTask material);
        void onClose(DownloadTask material);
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
