package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaria.base.base.activity.BaseActivity;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel.DeepCleanViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeepCleanScanObserver;
import unnamed.GarbageUtils;
import unnamed.SizeFormatter;

/** The deep clean screen: lists the junk groups that the scan finds with their total, and cleans them. */
public class DeepCleanScanActivity extends BaseActivity {
    /** The groups listed. */
    public List dataList = new ArrayList<>();
    /**
     * The rows are the groups in dataList, and each must be a OneLevelGarbageInfo, since totalSize
     * casts every one.
     */
    public BaseQuickAdapter adapter;
    private DeepCleanResultView resultView;
    /** The total before the clean that runs; -1 when none runs. */
    private long sizeBeforeClean = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_clean_scan);
        setTitle(R.string.deep_clean_title);
        adapter = new GroupAdapter();
        RecyclerView list = findViewById(R.id.deep_clean_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        DeepCleanViewModel viewModel = new ViewModelProvider(this).get(DeepCleanViewModel.class);
        resultView = findViewById(R.id.deep_clean_result);
        resultView.clickCallback = () -> {
            // The total is captured before the clean so the next update can report what was freed.
            // With 120 MB before and 20 MB left, it shows 100 MB cleaned.
            sizeBeforeClean = totalSize();
            // The button stays off while the clean runs.
            resultView.showResult(SizeFormatter.formatSizeText(totalSize()), getString(R.string.junk_cleaning), false);
            viewModel.clean(this, dataList);
        };
        viewModel.scanLiveData.observe(this, new DeepCleanScanObserver(this));
        // Without storage access, no scan starts. The screen shows 0B and the access line, with
        // the button off.
        if (GarbageUtils.canScan()) {
            viewModel.startScan(this);
        } else {
            resultView.showResult("0B", getString(R.string.junk_need_access), false);
        }
    }

    /** Shows the total of the groups listed, and what a clean that ran has freed. */
    public void updateScanResult() {
        String status = dataList.isEmpty() ? getString(R.string.junk_empty) : getString(R.string.junk_found, dataList.size());
        // Only the first update after a clean reports the freed size. Resetting to -1 makes later
        // updates show the found count again.
        if (sizeBeforeClean >= 0) {
            status = getString(R.string.junk_cleaned, SizeFormatter.formatSizeText(sizeBeforeClean - totalSize()));
            sizeBeforeClean = -1;
        }
        // The button cleans only while some group is listed.
        resultView.showResult(SizeFormatter.formatSizeText(totalSize()), status, !dataList.isEmpty());
    }

    private long totalSize() {
        long total = 0;
        for (Object group : dataList) {
            total += ((OneLevelGarbageInfo) group).getTotalSize();
        }
        return total;
    }

    /** A row for each group: its name (the app's, else its path) and its size. */
    private static class GroupAdapter extends BaseQuickAdapter<OneLevelGarbageInfo, BaseViewHolder> {
        GroupAdapter() {
            super(R.layout.item_deep_clean, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, OneLevelGarbageInfo item) {
            // Without an app name, the row shows the group's path.
            helper.<TextView>getView(R.id.deep_clean_item_name).setText(
                    item.getAppGarbageName() != null ? item.getAppGarbageName() : item.getGarbageCatalog());
            helper.<TextView>getView(R.id.deep_clean_item_size).setText(SizeFormatter.formatSizeText(item.getTotalSize()));
        }
    }
}
