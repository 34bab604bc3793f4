package com.elravo.filemanager.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elravo.filemanager.dialog.FilterDialog;
import com.lorvaria.cleaner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ListDataObserver;
import unnamed.SizeFormatter;
import unnamed.TaskExecutor;
import unnamed.VideoFileOpener;

/**
 * The files on the shared storage, newest first, a page at a time: each page that is reached at
 * the list's end goes to the adapter through the LiveData. The filter keeps a size range and the
 * files changed since a time; a video row opens in the video screen.
 */
public class DocumentHomeFragment extends Fragment {
    public static int pageSize = 30;
    public BaseQuickAdapter adapter;
    public final MutableLiveData<List<File>> pages = new MutableLiveData<>();
    private static final VideoFileOpener VIDEO = new VideoFileOpener();
    private List<File> found = new ArrayList<>();
    private int shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_home, container, false);
        RecyclerView list = view.findViewById(R.id.doc_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DocumentAdapter();
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    nextPage();
                }
            }
        });
        view.findViewById(R.id.doc_filter).setOnClickListener(v -> new FilterDialog(requireContext(), this::filter).show());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pages.observe(getViewLifecycleOwner(), new ListDataObserver(this));
        filter(null, null, null);
    }

    /** Lists again, from the first page, the files of that size range changed since that time. */
    public void filter(Long minSize, Long maxSize, Long startTime) {
        TaskExecutor.execute(() -> {
            List<File> files = findFiles(minSize, maxSize, startTime);
            TaskExecutor.post(() -> {
                found = files;
                shown = 0;
                nextPage();
            });
        });
    }

    /** Adds the next page of the files found to the list. */
    public void nextPage() {
        if (shown > 0 && shown == found.size()) {
            return;
        }
        shown = Math.min(found.size(), shown + pageSize);
        pages.setValue(new ArrayList<>(found.subList(0, shown)));
    }

    private static List<File> findFiles(Long minSize, Long maxSize, Long startTime) {
        List<File> files = new ArrayList<>();
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return files;
        }
        for (File file : FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(), File::isFile, true)) {
            if ((minSize == null || file.length() >= minSize) && (maxSize == null || file.length() <= maxSize)
                    && (startTime == null || file.lastModified() >= startTime)) {
                files.add(file);
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    /** The rows: name, size and time; a video's row shows its frame and opens it. */
    static class DocumentAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        DocumentAdapter() {
            super(R.layout.item_document, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, File item) {
            helper.setText(R.id.doc_name, item.getName());
            helper.setText(R.id.doc_info, SizeFormatter.formatSizeText(item.length()) + "  " + dateFormat.format(new Date(item.lastModified())));
            ImageView icon = helper.getView(R.id.doc_icon);
            icon.setImageResource(R.drawable.ic_file);
            String name = item.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".mp4") || name.endsWith(".3gp")) {
                VIDEO.loadThumbnail(item.getPath(), icon);
                helper.itemView.setOnClickListener(v -> VIDEO.openVideoPlayer(item.getPath(), icon));
            } else {
                helper.itemView.setOnClickListener(null);
            }
        }
    }
}
