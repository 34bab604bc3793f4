package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeJunkCardTest {

    private TextView openCard() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return home.findViewById(R.id.home_junk_card);
    }

    @Test
    public void cardShowsAndSavesSizeAndZeroAfterClean() throws Exception {
        JunkFiles.make();
        TextView card = openCard();
        // 15600 bytes shows as 15KB. The number and the unit are saved under separate keys.
        assertTrue(JunkFiles.await(() -> card.getText().toString().equals("可清理 15KB")));
        assertEquals("15", PrefsStore.getString("WIDGET_SCAN_SIZE", null));
        assertEquals("KB", PrefsStore.getString("WIDGET_SCAN_UNIT", null));
        // commit writes before the card is reopened. A clean recorded just now makes the card show
        // 0B, even with the junk still on disk.
        RuntimeEnvironment.getApplication().getSharedPreferences("junk_clean", 0).edit()
                .putLong("last_clean_time", System.currentTimeMillis()).commit();
        TextView again = openCard();
        assertTrue(JunkFiles.await(() -> again.getText().toString().equals("已清理 0B")));
    }

    @Test
    public void cardWithNoJunkShowsZero() throws Exception {
        // Readable storage with no junk.
        JunkFiles.mount();
        TextView card = openCard();
        assertTrue(JunkFiles.await(() -> card.getText().toString().equals("已清理 0B")));
    }
}
