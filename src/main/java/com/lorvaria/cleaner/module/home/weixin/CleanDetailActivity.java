package com.lorvaria.cleaner.module.home.weixin;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityChecks;
import unnamed.CleanDetailPageListener;
import unnamed.SizeFormatter;
import unnamed.TaskExecutor;

/**
 * The WeChat clean detail: the files that WeChat keeps under tencent/MicroMsg on storage, on three
 * pages (pictures, videos, other files). The select-all box and the delete button at the bottom
 * follow the page shown (CleanDetailPageListener); delete removes the page's selected files.
 */
public class CleanDetailActivity extends AppCompatActivity {
    public int currentPage;
    /**
     * Pictures, videos and other files, in that order. Each entry stays null until the background
     * scan posts its result.
     */
    private final PageData[] pages = new PageData[3];
    private CheckBox checkBox;
    private TextView deleteButton;
    private TextView summaryView;
    private ViewPager viewPager;
    private CleanDetailPageListener pageListener;

    /** One page's files and which of them are selected. */
    public static class PageData {
        public final List<FileItem> items;

        PageData(List<FileItem> items) {
            this.items = items;
        }

        public boolean isAllSelected() {
            // An empty page never counts as all selected, so the select-all box stays unticked on
            // it.
            return !items.isEmpty() && getSelectedItems().size() == items.size();
        }

        public List<FileItem> getSelectedItems() {
            List<FileItem> selected = new ArrayList<>();
            for (FileItem item : items) {
                if (item.selected) {
                    selected.add(item);
                }
            }
            return selected;
        }

        /**
         * Adds the sizes read when the items were made, not the files' current lengths.
         */
        public long getSelectedSize() {
            long size = 0;
            for (FileItem item : getSelectedItems()) {
                size += item.size;
            }
            return size;
        }
    }

    public static class FileItem {
        public final File file;
        public final long size;
        public boolean selected;

        FileItem(File file) {
            this.file = file;
            // Read once, on the scan's worker thread. File.length gives 0 for a file that is
            // missing or can't be read.
            this.size = file.length();
        }
    }

    public static PageData getFirstPageData(CleanDetailActivity activity) {
        return activity.pages[0];
    }

    public static PageData getSecondPageData(CleanDetailActivity activity) {
        return activity.pages[1];
    }

    public static PageData getThirdPageData(CleanDetailActivity activity) {
        return activity.pages[2];
    }

    public static CheckBox getCheckBox(CleanDetailActivity activity) {
        return activity.checkBox;
    }

    public static TextView getDeleteButton(CleanDetailActivity activity) {
        return activity.deleteButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_detail);
        checkBox = findViewById(R.id.clean_detail_select_all);
        deleteButton = findViewById(R.id.clean_detail_delete);
        summaryView = findViewById(R.id.clean_detail_summary);
        viewPager = findViewById(R.id.clean_detail_pager);
        viewPager.setAdapter(new PagesAdapter());
        pageListener = new CleanDetailPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        checkBox.setOnClickListener(v -> {
            // Clicks do nothing until the scan has filled the pages.
            if (pages[currentPage] != null) {
                for (FileItem item : pages[currentPage].items) {
                    // The box's new state applies only to the files on the page shown.
                    item.selected = checkBox.isChecked();
                }
                refresh();
            }
        });
        deleteButton.setOnClickListener(v -> deleteSelected());
        File root = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
        TaskExecutor.execute(() -> {
            // Three lists in page order. They are filled on the worker thread and handed to the
            // pages only on the main thread.
            List<List<FileItem>> found = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            // Page 2 is the default, so files outside image2 and video folders land on the
            // other-files page.
            collect(root, 2, found);
            TaskExecutor.post(() -> {
                // All three pages are set before refresh, which reads every page.
                for (int i = 0; i < pages.length; i++) {
                    pages[i] = new PageData(found.get(i));
                }
                refresh();
            });
        });
    }

    /** Sorts the files under dir onto the pages: under an image2 folder pictures, video videos. */
    private static void collect(File dir, int page, List<List<FileItem>> found) {
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that is missing or can't be read, and that folder is
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                String name = file.getName();
                // Subfolders inherit the page. image2/a/b.jpg goes on page 0, while a video folder
                // inside image2 moves its files to page 1.
                collect(file, name.equals("image2") ? 0 : name.equals("video") ? 1 : page, found);
            } else {
                found.get(page).add(new FileItem(file));
            }
        }
    }

    /** Redraws the pages, the summary and the bottom bar after the files or the selection change. */
    private void refresh() {
        if (ActivityChecks.isInvalid(this)) {
            return;
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page's list.
        viewPager.getAdapter().notifyDataSetChanged();
        int count = 0;
        long size = 0;
        // The summary counts every file on all pages, selected or not.
        for (PageData page : pages) {
            for (FileItem item : page.items) {
                count++;
                size += item.size;
            }
        }
        summaryView.setText(getString(R.string.wechat_summary, count, SizeFormatter.formatSizeText(size)));
        // Calls the listener directly, so the select-all box and the delete button follow the new
        // data without a page change.
        pageListener.onPageSelected(currentPage);
    }

    private void deleteSelected() {
        PageData page = pages[currentPage];
        // The selection is taken now, on the main thread, and the worker deletes only these files.
        List<FileItem> selected = page.getSelectedItems();
        TaskExecutor.execute(() -> {
            List<FileItem> deleted = new ArrayList<>();
            for (FileItem item : selected) {
                // Only files that delete() removed leave the list. A file that fails stays listed
                // and selected.
                if (item.file.delete()) {
                    deleted.add(item);
                }
            }
            TaskExecutor.post(() -> {
                // The lists change only on the main thread, where the adapters read them.
                page.items.removeAll(deleted);
                refresh();
            });
        });
    }

    private class PagesAdapter extends PagerAdapter {
        private final int[] titles = {R.string.wechat_page_images, R.string.wechat_page_videos, R.string.wechat_page_files};

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page's name followed by its file count, with 0 before the scan.
            return getString(titles[position]) + " " + (pages[position] == null ? 0 : pages[position].items.size());
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is rebuilt on notifyDataSetChanged, so each list shows the current items.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView list = new RecyclerView(container.getContext());
            list.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // Before the scan a page gets an empty list of its own. After the scan the page list
            // holds the PageData's own list, so removals show on the next rebuild.
            list.setAdapter(new FilesAdapter(pages[position] == null ? new ArrayList<>() : pages[position].items));
            container.addView(list);
            return list;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** One page's files, a box each: its name and size, ticked when selected. */
    private class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<FileItem> items;

        FilesAdapter(List<FileItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox box = new CheckBox(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox box = (CheckBox) holder.itemView;
            FileItem item = items.get(position);
            box.setText(item.file.getName() + "  " + SizeFormatter.formatSizeText(item.size));
            box.setChecked(item.selected);
            // Set again on every bind, because the box is reused for another file.
            box.setOnClickListener(v -> {
                item.selected = box.isChecked();
                // Only the bottom bar is updated, since the box already shows its own tick.
                pageListener.onPageSelected(currentPage);
            });
        }
    }
}
