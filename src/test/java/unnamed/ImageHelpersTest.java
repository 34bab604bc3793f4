package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Looper;

import com.image.scanner.dialog.MeasureErrorDialog;
import com.lorvaria.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHelpersTest {

    @Test
    public void measureErrorDialogClosesOnItsButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeasureErrorDialog dialog = new MeasureErrorDialog(activity);
        dialog.show();
        // The close button's id lives in the scanner module's R.
        dialog.findViewById(com.image.scanner.R.id.measure_error_close).performClick();
        // Runs pending main-thread work before the dialog state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tiledBackgroundRepeatsItsTileOverTheBounds() {
        TiledBackgroundDrawable drawable = new TiledBackgroundDrawable(RuntimeEnvironment.getApplication());
        drawable.setBounds(0, 0, 100, 60);
        Bitmap canvas = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(canvas));
        Bitmap tile = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                com.image.scanner.R.mipmap.bg_shape_edit_transparent);
        // The tile's corners differ, so a shifted or scaled tile would change the sampled pixels.
        assertNotEquals(tile.getPixel(0, 0), tile.getPixel(tile.getWidth() - 1, tile.getHeight() - 1));
        // Steps of 7 and 9 sample across several repeats. Each pixel must match the tile at x mod
        // width and y mod height, so tiles start at the top left, unscaled.
        for (int y = 0; y < 60; y += 7) {
            for (int x = 0; x < 100; x += 9) {
                assertEquals(tile.getPixel(x % tile.getWidth(), y % tile.getHeight()), canvas.getPixel(x, y));
            }
        }
    }

    @Test
    public void drawableToBitmapDrawsAtItsSize() {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.getPaint().setColor(Color.RED);
        oval.setIntrinsicWidth(10);
        oval.setIntrinsicHeight(12);
        // The bitmap takes the drawable's intrinsic width and height.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(oval);
        assertEquals(10, bitmap.getWidth());
        assertEquals(12, bitmap.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertEquals(Color.RED, bitmap.getPixel(5, 6));
        // An oval leaves its corners transparent, which is why this bitmap is ARGB_8888.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));

        ShapeDrawable opaque = new ShapeDrawable();
        opaque.getPaint().setColor(Color.BLUE);
        opaque.setIntrinsicWidth(10);
        opaque.setIntrinsicHeight(10);
        bitmap = BitmapUtils.drawableToBitmap(opaque);
        // A filled rectangle in an opaque colour covers every pixel and gives RGB_565, which has
        // no alpha.
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        assertEquals(Color.BLUE, bitmap.getPixel(3, 3));

        // A null drawable gives a null bitmap.
        assertNull(BitmapUtils.drawableToBitmap(null));
        // A drawable with no size of its own gives no bitmap.
        assertNull(BitmapUtils.drawableToBitmap(new ColorDrawable(Color.GREEN)));
    }
}
