package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FadeInBitmapDisplayerTest {

    @Test
    public void showsBitmapWithFadeAndNeedsNoView() {
        // A real ImageView so the bitmap and animation can be read back from it.
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Shows the bitmap at once and starts an AlphaAnimation lasting the given 250 ms.
        new FadeInBitmapDisplayer(250).display(bitmap, new ImageViewAware(view), LoadedFrom.DISC_CACHE);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        assertTrue(view.getAnimation() instanceof AlphaAnimation);
        assertEquals(250, view.getAnimation().getDuration());
        // With no view there is nothing to animate.
        new FadeInBitmapDisplayer(250).display(bitmap, new NonViewAware(new ImageSize(4, 4), ViewScaleType.CROP), LoadedFrom.NETWORK);
    }
}
