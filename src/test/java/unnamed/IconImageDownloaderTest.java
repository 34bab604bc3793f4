package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.lorvaria.cleaner.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconImageDownloaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Requests 48x48. Anything the downloader under test does not handle goes on to UIL's base
     * downloader.
     */
    private Bitmap decode(String uri) throws Exception {
        return new IconImageDownloader(false, app).decode(new ImageDecodingInfo(uri, uri, uri, new ImageSize(48, 48),
                ViewScaleType.CROP, new BaseImageDownloader(app), DisplayImageOptions.createSimple()));
    }

    /**
     * One pixel is enough to tell the expected colours apart.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void decodesDrawableByNameAndInstalledAppIcon() throws Exception {
        Bitmap clean = ((BitmapDrawable) app.getDrawable(R.drawable.notify_icon_clean)).getBitmap();
        assertEquals(centre(clean), centre(decode("drawable://notify_icon_clean")));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        // The package has to be installed before an icon can be set for it.
        shadowOf(app.getPackageManager()).installPackage(info);
        Bitmap icon = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.MAGENTA);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.other", new BitmapDrawable(app.getResources(), icon));
        Bitmap decoded = decode("internal://com.example.other");
        // The 20x20 icon keeps its own size rather than the 48x48 request.
        assertEquals(20, decoded.getWidth());
        assertEquals(Color.MAGENTA, centre(decoded));
    }

    @Test
    public void otherUrisFallToTheImageLoader() {
        // An app that isn't installed, and an unknown scheme, go on to UIL, which can't stream them.
        assertThrows(UnsupportedOperationException.class, () -> decode("internal://com.example.missing"));
        assertThrows(UnsupportedOperationException.class, () -> decode("unknown://x"));
    }
}
