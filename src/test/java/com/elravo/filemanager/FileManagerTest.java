package com.elravo.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.elravo.filemanager.dialog.FilterDialog;
import com.elravo.filemanager.fragment.DocumentHomeFragment;
import com.lorvaria.cleaner.R;
import com.lorvaria.home.MainActivity;
import com.zp.z_file.ui.ZFileVideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lorvaria.cleaner.module.home.appmanager.AppManagerTest.putFile;
import static com.lorvaria.cleaner.module.home.appmanager.AppManagerTest.settle;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FileManagerActivity screen;
    private DocumentHomeFragment page;

    @Before
    public void setUp() {
        // Done before any screen is built, since the library's helpers read the application from
        // it.
        Utils.init(app);
        // Without a mounted state, shared storage reads as absent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private void openFromHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_file_manager).performClick();
        // The home click only records the intent; the file screen is built from it here.
        screen = Robolectric.buildActivity(FileManagerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        page = (DocumentHomeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.file_manager_page);
        // Waits for the listing to load in the background before the adapter is read.
        settle();
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        // The adapter holds Files; the cast fails if anything else is listed.
        for (Object file : page.adapter.getData()) {
            names.add(((File) file).getName());
        }
        return names;
    }

    /** Chooses the options of those indexes (-1: none) and presses OK. */
    private void filter(int size, int time) throws Exception {
        // Each call opens a new dialog, and the latest one is taken.
        screen.findViewById(R.id.doc_filter).performClick();
        FilterDialog dialog = (FilterDialog) ShadowDialog.getLatestDialog();
        // -1 leaves that group untouched.
        if (size >= 0) {
            ((RadioButton) dialog.getSizeFilter().getChildAt(size)).performClick();
        }
        if (time >= 0) {
            ((RadioButton) dialog.getTimeFilter().getChildAt(time)).performClick();
        }
        dialog.findViewById(R.id.filter_ok).performClick();
        settle();
    }

    @Test
    public void filesAreListedAndFilteredBySizeAndTime() throws Exception {
        long day = 24 * 60 * 60 * 1000L;
        putFile("Documents/note.txt", 1000).setLastModified(System.currentTimeMillis() - day);
        putFile("Documents/old.txt", 1000).setLastModified(System.currentTimeMillis() - 10 * day);
        putFile("Movies/big.bin", 2 * 1024 * 1024).setLastModified(System.currentTimeMillis() - 2 * day);
        // With a page of 2, the three files span two pages, so paging is tested too.
        DocumentHomeFragment.pageSize = 2;
        try {
            openFromHome();
        } finally {
            // Reset even if opening fails, because pageSize is static and other tests read it.
            DocumentHomeFragment.pageSize = 30;
        }
        // Newest first, the second page following the first at the list's end.
        assertEquals(List.of("note.txt", "big.bin", "old.txt"), listed());

        // No choice: a toast, the list as it was.
        int toasts = ShadowToast.shownToastCount();
        filter(-1, -1);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(3, listed().size());

        filter(0, 2); // under 1 MB, the last 7 days
        // big.bin is over 1 MB and old.txt is 10 days old, so only note.txt (1000 bytes, 1 day)
        // stays.
        assertEquals(List.of("note.txt"), listed());
        filter(1, 3); // 1 to 5 MB, the last 30 days
        // note.txt is too small; big.bin is 2 MB and 2 days old.
        assertEquals(List.of("big.bin"), listed());
        filter(-1, 0); // today
        // Every file is at least a day old.
        assertEquals(List.of(), listed());
    }

    @Test
    public void videoRowOpensTheVideoScreen() throws Exception {
        File clip = putFile("DCIM/clip.mp4", 4096);
        putFile("DCIM/note.txt", 10);
        openFromHome();
        RecyclerView list = screen.findViewById(R.id.doc_list);
        int row = listed().indexOf("clip.mp4");
        // With two files the rows are 0 and 1, so 1 - row is the text file's row.
        list.findViewHolderForAdapterPosition(1 - row).itemView.performClick();
        // A text row opens no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ZFileVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(clip.getPath(), play.getStringExtra("videoFilePath"));
        // The player does not finish at once on the intent it was given.
        assertFalse(Robolectric.buildActivity(ZFileVideoPlayActivity.class, play).setup().get().isFinishing());
    }
}
