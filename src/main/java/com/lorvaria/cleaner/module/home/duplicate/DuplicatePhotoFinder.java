package com.lorvaria.cleaner.module.home.duplicate;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DuplicatePhotoItem;

/**
 * Finds the duplicate photos among the images that MediaStore lists: photos of the same content
 * (same length, then same MD5) form a group, and the first of each group is recommended to keep.
 */
public final class DuplicatePhotoFinder {

    /** The groups of the last scan; the list screen and the gallery both show them. */
    public static List<List<DuplicatePhotoItem>> groups = new ArrayList<>();

    private DuplicatePhotoFinder() {
    }

    public static List<List<DuplicatePhotoItem>> find(Context context) {
        // Only files of equal length can hold the same content, so only those are hashed. The
        // linked map keeps MediaStore's order, and that order decides which photo of a group comes
        // first.
        Map<Long, List<String>> byLength = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor gives no images. try-with-resources closes the cursor once it is read.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file is gone or is not a regular file are skipped.
                if (path != null && new File(path).isFile()) {
                    byLength.computeIfAbsent(new File(path).length(), k -> new ArrayList<>()).add(path);
                }
            }
        }
        List<List<DuplicatePhotoItem>> found = new ArrayList<>();
        for (Map.Entry<Long, List<String>> sameLength : byLength.entrySet()) {
            // A length held by a single file has no duplicate, so that file is never hashed.
            if (sameLength.getValue().size() < 2) {
                continue;
            }
            Map<String, List<DuplicatePhotoItem>> byContent = new LinkedHashMap<>();
            for (String path : sameLength.getValue()) {
                String md5 = FileUtils.getFileMD5ToString(path);
                // A file whose MD5 comes back empty, for example when it can't be read, is left
                // out.
                if (!TextUtils.isEmpty(md5)) {
                    byContent.computeIfAbsent(md5, k -> new ArrayList<>()).add(new DuplicatePhotoItem(path, sameLength.getKey()));
                }
            }
            for (List<DuplicatePhotoItem> group : byContent.values()) {
                if (group.size() > 1) {
                    group.get(0).recommended = true;
                    found.add(group);
                }
            }
        }
        return found;
    }

    /** The group whose header sits at that position of the list, or an empty list. */
    public static List<DuplicatePhotoItem> groupAt(int firstPosition) {
        int position = 0;
        for (List<DuplicatePhotoItem> group : groups) {
            if (position == firstPosition) {
                return group;
            }
            position += 1 + group.size();
        }
        return Collections.emptyList();
    }
}
