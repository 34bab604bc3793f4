package com.lorvaria.cleaner.module.home.duplicate.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.DuplicatePhotoFinder;
import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewAdapt;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityChecks;
import unnamed.BoostHelper;
import unnamed.DuplicatePhotoItem;
import unnamed.SizeFormatter;
import unnamed.TaskExecutor;

/**
 * The duplicate photos: scans the images on storage for copies of the same photo, shows the
 * groups, and deletes the ticked photos.
 */
public class DuplicatePhotoActivity extends AppCompatActivity {
    private DuplicateViewAdapt adapter;
    private TextView summaryView;
    private Button deleteButton;
    private List<List<DuplicatePhotoItem>> groups = new ArrayList<>();

    /** The list's listener; the photo cell reaches this screen through it. */
    public static class PhotoItemListener implements DuplicateViewAdapt.OnItemListener {
        public final DuplicatePhotoActivity activity;

        public PhotoItemListener(DuplicatePhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemChecked(int adapterPosition, boolean checked) {
            // The position must be a photo's, since getItem gives null for a header.
            activity.adapter.getItem(adapterPosition).setChecked(checked);
            activity.showTotals();
        }
    }

    public static DuplicateViewAdapt getDuplicateAdapter(DuplicatePhotoActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        summaryView = findViewById(R.id.duplicate_summary);
        deleteButton = findViewById(R.id.duplicate_delete);
        adapter = new DuplicateViewAdapt(new PhotoItemListener(this));
        // Headers take all three columns, so every group starts on a new row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == DuplicateViewAdapt.TYPE_HEADER ? 3 : 1;
            }
        });
        RecyclerView list = findViewById(R.id.duplicate_list);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        deleteButton.setOnClickListener(v -> deleteChecked());
        // The scan gets the application context, so the background work holds no reference to this
        // activity.
        Context app = getApplicationContext();
        TaskExecutor.execute(() -> {
            List<List<DuplicatePhotoItem>> found = DuplicatePhotoFinder.find(app);
            TaskExecutor.post(() -> show(found));
        });
        // Before the scan ends, the list is empty, so the delete button starts disabled.
        showTotals();
    }

    private void show(List<List<DuplicatePhotoItem>> groups) {
        // The activity may have finished while the scan or deletes ran in the background.
        if (ActivityChecks.isInvalid(this)) {
            return;
        }
        this.groups = groups;
        // Published so the gallery's groupAt works on the same groups, with the same header
        // positions as this adapter.
        DuplicatePhotoFinder.groups = groups;
        adapter.setGroups(groups);
        int photos = 0;
        for (List<DuplicatePhotoItem> group : groups) {
            photos += group.size();
        }
        summaryView.setText(getString(R.string.duplicate_summary, groups.size(), photos));
        showTotals();
    }

    private void showTotals() {
        long checkedSize = 0;
        for (List<DuplicatePhotoItem> group : groups) {
            for (DuplicatePhotoItem photo : group) {
                checkedSize += photo.isChecked() ? photo.getSize() : 0;
            }
        }
        deleteButton.setEnabled(checkedSize > 0);
        // The button shows the total size of the ticked photos, and turns off at zero.
        deleteButton.setText(checkedSize > 0 ? getString(R.string.clean_delete) + SizeFormatter.formatSizeText(checkedSize)
                : getString(R.string.clean_delete));
    }

    /** Deletes the ticked photos from MediaStore and the list; a group left with one photo goes. */
    private void deleteChecked() {
        // Each group keeps only its unticked photos. A group left with fewer than two has no
        // duplicate left and is dropped, so ticking every photo of a group deletes them all.
        List<List<DuplicatePhotoItem>> left = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (List<DuplicatePhotoItem> group : groups) {
            List<DuplicatePhotoItem> kept = new ArrayList<>();
            for (DuplicatePhotoItem photo : group) {
                if (photo.isChecked()) {
                    paths.add(photo.getPath());
                } else {
                    kept.add(photo);
                }
            }
            if (kept.size() > 1) {
                left.add(kept);
            }
        }
        Context app = getApplicationContext();
        // Deletion runs off the main thread. The list shown afterwards was built beforehand, from
        // the ticks alone.
        TaskExecutor.execute(() -> {
            for (String path : paths) {
                BoostHelper.deleteMediaFile(app, path);
            }
            TaskExecutor.post(() -> show(left));
        });
    }
}
