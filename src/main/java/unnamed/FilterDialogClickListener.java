package unnamed;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.elravo.filemanager.dialog.FilterDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final FilterDialog dialog;

    public FilterDialogClickListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FilterDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, StringDecryptor.decrypt(""));
        if (dialog.getTimeFilter().getSelectedIndex() == -1 && dialog.getSizeFilter().getSelectedIndex() == -1) {
            ToastUtils.showShort(StringDecryptor.decrypt(""), new Object[0]);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Long startTime = null;
        Long maxSize = null;
        Long minSize = null;
        if (dialog.getSizeFilter().getSelectedIndex() != -1) {
            String sizeOption = dialog.sizeOptions.get(dialog.getSizeFilter().getSelectedIndex());
            if (Intrinsics.areEqual(sizeOption, dialog.sizeUnder1Mb)) {
                minSize = 0L;
                maxSize = 1048575L;
            } else if (Intrinsics.areEqual(sizeOption, dialog.size1To5Mb)) {
                minSize = 1048576L;
                maxSize = 5242880L;
            } else if (Intrinsics.areEqual(sizeOption, dialog.size5To10Mb)) {
                minSize = 5242880L;
                maxSize = 10485760L;
            } else if (Intrinsics.areEqual(sizeOption, dialog.sizeOver10Mb)) {
                minSize = 10485760L;
                maxSize = Long.MAX_VALUE;
            }
        }
        if (dialog.getTimeFilter().getSelectedIndex() != -1) {
            String timeOption = dialog.timeOptions.get(dialog.getTimeFilter().getSelectedIndex());
            // each range starts at midnight of the current day
            if (Intrinsics.areEqual(timeOption, dialog.timeToday)) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                startTime = Long.valueOf(calendar.getTimeInMillis());
            } else if (Intrinsics.areEqual(timeOption, dialog.timeLast3Days)) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                startTime = Long.valueOf(calendar.getTimeInMillis() - (dialog.dayMillis * 3));
            } else if (Intrinsics.areEqual(timeOption, dialog.timeLast7Days)) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                startTime = Long.valueOf(calendar.getTimeInMillis() - (dialog.dayMillis * 7));
            } else if (Intrinsics.areEqual(timeOption, dialog.timeLast30Days)) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                startTime = Long.valueOf(calendar.getTimeInMillis() - (dialog.dayMillis * 30));
            }
        }
        FilterCallback filterCallback = dialog.callback;
        if (filterCallback != null) {
            filterCallback.invoke(minSize, maxSize, startTime);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
