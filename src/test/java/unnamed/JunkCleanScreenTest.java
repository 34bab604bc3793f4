package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.lorvaria.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanScreenTest {

    /**
     * Reaches the screen the way a user does: a click on home, then the intent home started.
     */
    private NewJunkCleanActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_junk_clean).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(NewJunkCleanActivity.class, next).setup().get();
    }

    @Test
    public void listsGroupsAndCleansCheckedFiles() throws Exception {
        File ext = JunkFiles.make();
        // Taken before the screen opens, so the clean time recorded later must be at or after it.
        long before = System.currentTimeMillis();
        NewJunkCleanActivity screen = openFromHome();
        ListView list = screen.findViewById(R.id.junk_list);
        TextView total = screen.findViewById(R.id.junk_total);
        TextView status = screen.findViewById(R.id.junk_status);
        // The scan runs off the main thread, so the list is polled until all six groups appear.
        assertTrue(JunkFiles.await(() -> list.getCount() == 6));
        assertEquals("15KB", total.getText().toString());
        screen.findViewById(R.id.junk_clean_button).performClick();
        // Cleaning is also asynchronous. "已清理" at the start of the status means the clean is done.
        assertTrue(JunkFiles.await(() -> status.getText().toString().startsWith("已清理")));
        assertFalse(new File(ext, "android/data/com.example.junky/cache/a.tmp").exists());
        assertFalse(new File(ext, "bddownload/game.apk").exists());
        assertFalse(new File(ext, "LOST.DIR/lost.bin").exists());
        // What holds no path stays listed: other apps' caches (2000) and MediaStore's cache entries (5000).
        assertEquals(2, list.getCount());
        // The 7000 bytes left are truncated to 6KB in 1024-byte units.
        assertEquals("6KB", total.getText().toString());
        // Cleaning records its time, read back here.
        assertTrue(BoostHelper.getLastCleanTime() >= before);
    }

    @Test
    public void withoutStorageAccessItAsksForIt() {
        NewJunkCleanActivity screen = openFromHome();
        TextView button = screen.findViewById(R.id.junk_clean_button);
        // Without storage access the button asks for it. A click opens the system's all-files
        // access settings.
        assertEquals(screen.getString(R.string.junk_grant_access), button.getText().toString());
        button.performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
