package unnamed;

/** A caller's listener of a slot's ad (XYAdHandler); each event it doesn't need does nothing. */
public interface AdEventListener {

    default void onAdLoaded() {
    }

    /**
     * message may be null; AdHelper's Kotlin override takes it as String?.
     */
    default void onAdFailed(String message) {
    }

    default void onAdShowed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdShowFailed() {
    }

    /**
     * Overriding only the events needed is enough; the rest stay no-ops.
     */
    default void onRewardFinish() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onStimulateSuccess() {
    }
}
