package com.lorvaria.cleaner.module.home.duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;
import com.lorvaria.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.SizeFormatter;

/**
 * Native graphics makes compress write real PNG pixels, which the duplicate scan compares and the
 * cells decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuplicatePhotoTest {

    /** MediaStore's images as the test places them: it lists paths and records deletes. */
    public static class Media extends ContentProvider {
        final List<String> paths = new ArrayList<>();
        final List<String> deleted = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor carries only the requested columns, but every row holds one value. A
            // projection of any other length makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Every request is recorded, even one that matches no listed path. args[0] is taken to
            // be the path.
            deleted.add(args[0]);
            return paths.remove(args[0]) ? 1 : 0;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private Media media;
    private File dir;

    @Before
    public void setUp() {
        // "media" is the MediaStore authority, so the app's MediaStore queries and deletes reach
        // this provider.
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
    }

    /** Writes a small PNG of one colour and lists it in MediaStore. */
    private String photo(String name, int color) throws Exception {
        File file = new File(dir, name);
        // Photos of the same colour encode to the same bytes, and a different colour gives
        // different bytes.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        media.paths.add(file.getPath());
        return file.getPath();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 10 s at most. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs what the scan's worker has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Opens the duplicate photos from the home screen and waits for the scan. */
    private DuplicatePhotoActivity open() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_duplicate_photos).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        DuplicatePhotoActivity activity = Robolectric.buildActivity(DuplicatePhotoActivity.class, intent).setup().get();
        TextView summary = activity.findViewById(R.id.duplicate_summary);
        // The summary stays empty until the scan result is shown.
        waitFor(() -> summary.length() > 0);
        return activity;
    }

    private static DuplicateViewHolderImage cell(DuplicatePhotoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.duplicate_list);
        // Returns null for a row that is not laid out.
        return (DuplicateViewHolderImage) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void groupsSameContentAndDeletesTicked() throws Exception {
        String first = photo("a.png", 0xFF2196F3);
        String copy = photo("b.png", 0xFF2196F3);
        // a and b form one group of two; c has no copy.
        photo("c.png", 0xFFE91E63);
        DuplicatePhotoActivity activity = open();
        DuplicateViewAdapt adapter = DuplicatePhotoActivity.getDuplicateAdapter(activity);
        assertEquals("找到 1 组重复照片，共 2 张", ((TextView) activity.findViewById(R.id.duplicate_summary)).getText().toString());
        // Position 0 is the group's own row, followed by its two photos.
        assertEquals(3, adapter.getItemCount());
        assertEquals(first, adapter.getItem(1).getPath());
        // The first path of a group is the recommended one, and only the copy is left for ticking.
        assertTrue(adapter.getItem(1).recommended);
        assertEquals(copy, adapter.getItem(2).getPath());
        assertFalse(adapter.getItem(2).recommended);

        cell(activity, 2).checkBox.performClick();
        assertTrue(adapter.getItem(2).isChecked());
        TextView delete = activity.findViewById(R.id.duplicate_delete);
        // The label counts only the ticked photo's size.
        assertEquals("删除" + SizeFormatter.formatSizeText(new File(copy).length()), delete.getText().toString());
        delete.performClick();
        // Once the copy is deleted, the group has one photo left and is no longer a group, so the
        // whole list empties.
        waitFor(() -> adapter.getItemCount() == 0);
        assertEquals(List.of(copy), media.deleted);
        assertEquals("找到 0 组重复照片，共 0 张", ((TextView) activity.findViewById(R.id.duplicate_summary)).getText().toString());
    }

    @Test
    public void photoCellShowsItsPhotoAndOpensGalleryAtIt() throws Exception {
        photo("a.png", 0xFF2196F3);
        photo("b.png", 0xFF2196F3);
        // Two groups give rows 0 to 2 and 3 to 5, so d is at 4 and e at 5.
        photo("d.png", 0xFF4CAF50);
        String second = photo("e.png", 0xFF4CAF50);
        DuplicatePhotoActivity activity = open();
        DuplicateViewHolderImage recommended = cell(activity, 4);
        DuplicateViewHolderImage other = cell(activity, 5);
        assertEquals(View.VISIBLE, recommended.recommendView.getVisibility());
        assertEquals(View.GONE, other.recommendView.getVisibility());
        assertEquals(SizeFormatter.formatSizeText(new File(second).length()), other.photoSizeView.getText().toString());
        assertFalse(other.checkBox.isChecked());
        // The thumbnail loads asynchronously.
        waitFor(() -> other.imageView.getDrawable() instanceof BitmapDrawable);

        other.imageView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        // e is index 1 inside its group, whose own row is at adapter position 3. The gallery title
        // then reads 1 + 1 = 2 of the group's 2.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(3, intent.getIntExtra("sectionFirstPosition", -1));
        PhotoActivity gallery = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        assertEquals("2/2  " + SizeFormatter.formatSizeText(new File(second).length()),
                ((TextView) gallery.findViewById(R.id.photo_title)).getText().toString());
    }

    @Test
    public void skipsMissingFilesAndPhotosWithoutCopy() throws Exception {
        // A listed path with no file and a null path. Neither may throw or count as a photo.
        media.paths.add(new File(dir, "gone.png").getPath());
        media.paths.add(null);
        photo("a.png", 0xFF2196F3);
        // A single photo has no copy, so no group forms.
        assertTrue(DuplicatePhotoFinder.find(RuntimeEnvironment.getApplication()).isEmpty());
        photo("b.png", 0xFF2196F3);
        // The group holds only a and b; the missing and null entries stay out.
        assertEquals(2, DuplicatePhotoFinder.find(RuntimeEnvironment.getApplication()).get(0).size());
    }
}
