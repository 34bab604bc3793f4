package unnamed;

import com.airbnb.lottie.LottieAnimationView;

/** Plays a Lottie animation from the app's assets in a view. */
public final class LottieLoader {

    /** Sets the view's animation to the asset of that name and starts it. */
    public static void load(LottieAnimationView view, String assetName) {
        // The name is resolved under the app's assets folder.
        view.setAnimation(assetName);
        view.playAnimation();
    }
}
