package com.elravo.filemanager.dialog;

import android.app.Dialog;
import android.content.Context;

import com.elravo.filemanager.view.FilterSelector;
import com.lorvaria.cleaner.R;

import java.util.Arrays;
import java.util.List;

import unnamed.FilterCallback;
import unnamed.FilterDialogClickListener;

/** The file filter: a size range and a time span, handed to the callback on OK. */
public class FilterDialog extends Dialog {
    public final String sizeUnder1Mb;
    public final String size1To5Mb;
    public final String size5To10Mb;
    public final String sizeOver10Mb;
    public final String timeToday;
    public final String timeLast3Days;
    public final String timeLast7Days;
    public final String timeLast30Days;
    public final List<String> sizeOptions;
    public final List<String> timeOptions;
    public final long dayMillis = 24 * 60 * 60 * 1000L;
    public FilterCallback callback;
    private final FilterSelector sizeFilter;
    private final FilterSelector timeFilter;

    public FilterDialog(Context context, FilterCallback callback) {
        super(context);
        this.callback = callback;
        sizeUnder1Mb = context.getString(R.string.filter_size_under_1mb);
        size1To5Mb = context.getString(R.string.filter_size_1_5mb);
        size5To10Mb = context.getString(R.string.filter_size_5_10mb);
        sizeOver10Mb = context.getString(R.string.filter_size_over_10mb);
        timeToday = context.getString(R.string.filter_time_today);
        timeLast3Days = context.getString(R.string.filter_time_3_days);
        timeLast7Days = context.getString(R.string.filter_time_7_days);
        timeLast30Days = context.getString(R.string.filter_time_30_days);
        sizeOptions = Arrays.asList(sizeUnder1Mb, size1To5Mb, size5To10Mb, sizeOver10Mb);
        timeOptions = Arrays.asList(timeToday, timeLast3Days, timeLast7Days, timeLast30Days);
        setContentView(R.layout.dialog_filter);
        sizeFilter = findViewById(R.id.filter_size);
        timeFilter = findViewById(R.id.filter_time);
        sizeFilter.setOptions(sizeOptions);
        timeFilter.setOptions(timeOptions);
        findViewById(R.id.filter_ok).setOnClickListener(new FilterDialogClickListener(this));
    }

    public FilterSelector getSizeFilter() {
        return sizeFilter;
    }

    public FilterSelector getTimeFilter() {
        return timeFilter;
    }
}
