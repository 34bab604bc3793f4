package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class FadeInBitmapDisplayer implements BitmapDisplayer {
    public final int durationMillis;

    public FadeInBitmapDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        if (loadedFrom == LoadedFrom.NETWORK
                || loadedFrom == LoadedFrom.DISC_CACHE
                || loadedFrom == LoadedFrom.MEMORY_CACHE) {

            View wrappedView = imageAware.getWrappedView();
            if (wrappedView != null) {
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(durationMillis);
                animation.setInterpolator(new DecelerateInterpolator());
                wrappedView.startAnimation(animation);
            }
        }
    }
}
