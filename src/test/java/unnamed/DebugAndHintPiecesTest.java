package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.debug.TestDebugActivity;
import com.xiang.yun.component.activities.LogoutHintActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The debug screen, the logout hint and the sampled decode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugAndHintPiecesTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void debugScreenShowsChannelAuditStateDeviceIdAndVersion() {
        // Utils is set up with the app before the screen is built.
        Utils.init(app);
        // This ANDROID_ID is the value the screen should show as the device number.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        TestDebugActivity screen = Robolectric.buildActivity(TestDebugActivity.class).setup().get();
        // Runs queued main-thread work so the text is filled in before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Lines in order: service environment, apk channel, activity channel (empty), audit state,
        // device number, version.
        assertEquals("\n当前服务环境：正式域名服务器\n当前apk渠道：official\n当前活动渠道：\n审核状态：false"
                + "\n当前设备号：a1b2c3\n当前版本号：1.0", ((TextView) screen.findViewById(R.id.tv_test)).getText().toString());
    }

    @Test
    public void logoutHintClickShowsTheConfirmView() {
        LogoutHintActivity screen = Robolectric.buildActivity(LogoutHintActivity.class).setup().get();
        // The hint becomes INVISIBLE, which keeps its space, while the confirm view is shown.
        screen.hintLayout.performClick();
        assertEquals(View.INVISIBLE, screen.hintLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.confirmLayout.getVisibility());
    }

    @Test
    public void largeImageIsDecodedSampledDown() throws Exception {
        File file = dir.newFile("big.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap sampled = DocumentPathResolver.decodeSampledBitmapFromFile(file.getPath(), 150, 150);
        // Halved while both halves still cover the request: 800x600 -> 200x150.
        assertEquals(200, sampled.getWidth());
        assertEquals(150, sampled.getHeight());
        // A file that does not exist yields null rather than an exception.
        assertTrue(DocumentPathResolver.decodeSampledBitmapFromFile(new File(dir.getRoot(), "none.png").getPath(), 1, 1) == null);
        // Each decode closes the files that it opens.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            DocumentPathResolver.decodeSampledBitmapFromFile(file.getPath(), 150, 150);
        }
        // A leak would add descriptors on each of the twenty decodes. The slack of 10 absorbs
        // descriptors opened elsewhere meanwhile.
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }
}
