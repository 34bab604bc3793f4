package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.image.scanner.dialog.MeasureErrorDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final MeasureErrorDialog dialog;

    public DismissClickListener(MeasureErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNull(dialog, "this$0");
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
