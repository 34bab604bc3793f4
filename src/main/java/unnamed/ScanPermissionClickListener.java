package unnamed;

import android.os.Build;
import android.view.View;

import com.lorvaria.base.dialog.ScanPermissionDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ScanPermissionClickListener implements View.OnClickListener{
    public final ScanPermissionDialog dialog;

    public ScanPermissionClickListener(ScanPermissionDialog scanPermissionDialog) {
        this.dialog = scanPermissionDialog;
    }


    @Override
    public final void onClick(View view) {
        ScanPermissionDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ScanPermissionDialog.OnPermissionListener listener = dialog.permissionListener;
        if (listener != null) {
            listener.onOpenPermission();
        }
        dialog.dismiss();
        EventStats.track("pop_click", "pop_title", "摄像头权限说明", "ck_module", "开启权限");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
