package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity;
import com.lorvaria.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {

    /**
     * Reaches the screen the way a user does: a click on home, then the intent home started.
     */
    private DeepCleanScanActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_deep_clean).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(DeepCleanScanActivity.class, next).setup().get();
    }

    @Test
    public void listsWhatTheScanFoundWithItsTotalAndCleansIt() throws Exception {
        // Lays out junk files on readable storage and returns the storage root the paths below are
        // relative to.
        File ext = JunkFiles.make();
        DeepCleanScanActivity screen = openFromHome();
        TextView total = screen.findViewById(R.id.deep_clean_total);
        TextView status = screen.findViewById(R.id.deep_clean_status);
        // The scan runs off the main thread, so the count is polled. Six groups are expected,
        // 15600 bytes in all.
        assertTrue(JunkFiles.await(() -> screen.adapter.getItemCount() == 6));
        assertEquals("15KB", total.getText().toString());
        assertTrue(screen.findViewById(R.id.deep_clean_button).isEnabled());
        screen.findViewById(R.id.deep_clean_button).performClick();
        // After cleaning, only the two groups that hold no file path remain.
        assertTrue(JunkFiles.await(() -> screen.adapter.getItemCount() == 2));
        assertFalse(new File(ext, "android/data/com.example.junky/cache/a.tmp").exists());
        assertFalse(new File(ext, "bddownload/game.apk").exists());
        assertFalse(new File(ext, "LOST.DIR/lost.bin").exists());
        // What holds no path stays listed (another app's cache, MediaStore's cache entry).
        assertEquals("6KB", total.getText().toString());
        // KB figures are truncated multiples of 1024. The 7000 bytes left show as 6KB, and the
        // 8600 cleaned show as 8KB.
        assertEquals(screen.getString(R.string.junk_cleaned, "8KB"), status.getText().toString());
    }

    @Test
    public void withoutStorageAccessNothingIsScannedOrCleaned() {
        // With no junk files laid out, storage is unreadable. The screen asks for access, keeps
        // the button disabled and lists nothing.
        DeepCleanScanActivity screen = openFromHome();
        assertEquals(screen.getString(R.string.junk_need_access),
                ((TextView) screen.findViewById(R.id.deep_clean_status)).getText().toString());
        assertFalse(screen.findViewById(R.id.deep_clean_button).isEnabled());
        assertEquals(0, screen.adapter.getItemCount());
    }
}
