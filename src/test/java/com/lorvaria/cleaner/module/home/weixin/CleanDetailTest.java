package com.lorvaria.cleaner.module.home.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.home.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CleanDetailPageListener;

@RunWith(RobolectricTestRunner.class)
public class CleanDetailTest {

    /**
     * Files go under the external storage's tencent/MicroMsg folder and get their size from
     * setLength, with no content written.
     */
    private static File file(String path, int length) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    /**
     * Besides idling the main looper, this sleeps so work on other threads can finish; it fails
     * after 10 s.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void pagesDriveSelectAllAndDelete() throws Exception {
        // 1024 + 2048 + 4096 + 512 = 7680 bytes in 4 files; the summary shows that as 7KB.
        file("a1b2/image2/3f/9c/th_1", 1024);
        file("a1b2/image2/3f/9c/th_2", 2048);
        File video = file("a1b2/video/v1.mp4", 4096);
        file("Download/report.pdf", 512);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_wechat_clean).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CleanDetailActivity activity = Robolectric.buildActivity(CleanDetailActivity.class, intent).setup().get();
        TextView summary = activity.findViewById(R.id.clean_detail_summary);
        waitFor(() -> summary.length() > 0);
        assertEquals("找到 4 个微信文件，共 7KB", summary.getText().toString());
        ViewPager pager = activity.findViewById(R.id.clean_detail_pager);
        TextView delete = CleanDetailActivity.getDeleteButton(activity);

        // Page 1 holds the video, so select all there offers its 4096 bytes as 4KB.
        pager.setCurrentItem(1);
        assertEquals(2, CleanDetailActivity.getFirstPageData(activity).items.size());
        assertFalse(delete.isEnabled());
        CleanDetailActivity.getCheckBox(activity).performClick();
        assertEquals("删除4KB", delete.getText().toString());
        assertTrue(delete.isEnabled());
        // Selection is kept per page: page 2 shows its own unchecked box and a disabled button,
        // and page 1 still shows its check on return.
        pager.setCurrentItem(2);
        assertFalse(CleanDetailActivity.getCheckBox(activity).isChecked());
        assertEquals("删除", delete.getText().toString());
        assertFalse(delete.isEnabled());
        pager.setCurrentItem(1);
        assertTrue(CleanDetailActivity.getCheckBox(activity).isChecked());

        // Deleting removes the video file and empties its page, while the third page's file stays.
        delete.performClick();
        waitFor(() -> CleanDetailActivity.getSecondPageData(activity).items.isEmpty());
        assertFalse(video.exists());
        assertFalse(delete.isEnabled());
        assertEquals(1, CleanDetailActivity.getThirdPageData(activity).items.size());
    }

    @Test
    public void pageSwitchBeforeTheScanHasDeliveredLeavesTheBar() {
        // Built with new and without onCreate, so the listener runs before any scan result exists.
        CleanDetailActivity activity = new CleanDetailActivity();
        CleanDetailPageListener listener = new CleanDetailPageListener(activity);
        for (int page = 0; page < 3; page++) {
            listener.onPageSelected(page);
            assertEquals(page, activity.currentPage);
        }
    }
}
