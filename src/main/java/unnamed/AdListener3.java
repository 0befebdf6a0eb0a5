package unnamed;

/**
 * Callbacks of one ad (load, show, click, video, reward, close). Every method has an empty default, so a listener
 * overrides only what it needs. The networks' loaders report the same event under several names; each such name
 * hands on to the one event it stands for.
 */
public interface AdListener3 {
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdClicked() {
    }

    /** Fired just before {@link #onAdClosed()}. */
    default void beforeAdClosed() {
    }

    default void onAdClosed() {
    }

    default void onVideoStart() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onSkippedVideo() {
    }

    // ---- the same events under the names the loaders use ----

    default void onAdFail() {
        onAdFailed(null);
    }

    default void onAdFailed() {
        onAdFailed(null);
    }

    default void onFailed() {
        onAdFailed(null);
    }

    default void onFallback() {
        onAdFailed(null);
    }

    default void onAdExposure() {
        onAdShowed();
    }

    default void onExposure() {
        onAdShowed();
    }

    default void onAdShow() {
        onAdShowed();
    }

    default void onShow() {
        onAdShowed();
    }

    default void onAdPresent() {
        onAdShowed();
    }

    default void onAdStart() {
        onAdShowed();
    }

    default void onAdExposed() {
        onAdShowed();
    }

    default void notifyExposed() {
        onAdShowed();
    }

    default void reportExposure() {
        onAdShowed();
    }

    default void onPageDismissed() {
        beforeAdClosed();
    }

    default void onDismiss() {
        beforeAdClosed();
    }

    default void onClose() {
        beforeAdClosed();
    }

    default void close() {
        beforeAdClosed();
    }

    default void onVideoClosed() {
        beforeAdClosed();
    }

    default void onAdPlay() {
        beforeAdClosed();
    }

    default void onCloseEvent() {
        beforeAdClosed();
    }

    /** A splash's countdown ran out (it closes next). */
    default void onAdTimeOver() {
        beforeAdClosed();
    }

    default void onCloseAd() {
        beforeAdClosed();
    }

    default void reportClose() {
        beforeAdClosed();
    }

    default void destroy() {
        beforeAdClosed();
    }

    default void notifyPlayStart() {
        onVideoStart();
    }

    default void onVideoEnd() {
        onVideoFinish();
    }

    default void onPlayEnd() {
        onVideoFinish();
    }

    default void onCompletion() {
        onVideoFinish();
    }

    default void onAdVideoComplete() {
        onVideoFinish();
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onVideoFinished() {
        onVideoFinish();
    }

    default void onPlayCompleted() {
        onVideoFinish();
    }

    default void onAction() {
        onVideoFinish();
    }

    default void applyConfig() {
        onVideoFinish();
    }

    default void onVerify() {
        onRewardFinish();
    }

    default void onAdEnd() {
        onRewardFinish();
    }
}
