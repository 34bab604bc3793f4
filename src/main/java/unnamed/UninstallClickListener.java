/*
 * Click handler for an uninstall action. It sums the sizes of the selected apps and reports the
 * app count and formatted total through StatTracker. When the fragment's adapter holder has a row
 * holder, it saves the selection with that holder checkbox's checked state, refreshes the adapter
 * and shows a toast. Every path also records the click with Sensors analytics.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.appmanager.UninstallFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class UninstallClickListener implements View.OnClickListener {

    public final UninstallFragment fragment;
    public final ArrayList appList;
    public final Context context;

    public UninstallClickListener(UninstallFragment fragment, ArrayList appList, Context context) {
        this.fragment = fragment;
        this.appList = appList;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        UninstallFragment uninstallFragment = this.fragment;
        ArrayList selectedApps = appList;
        Context context = this.context;
        // Summed as a long; for example, sizes 30000000 and 45000000 give 75000000 before
        // formatting.
        long total = 0;
        for (int idx = 0; idx < selectedApps.size(); idx++) {
            // Every element must be an AppInfoBean, or the cast throws ClassCastException.
            AppInfoBean app = (AppInfoBean) selectedApps.get(idx);
            total = total + app.getAppSize();
        }
        // Reported before the holder check, so the statistic is sent even when nothing is saved.
        StatTracker.track("应用卸载", uninstallFragment.title, selectedApps.size(), SizeFormatter.formatSizeText(total));

        CheckBox checkBox = null;
        AppInfoHolder holder = uninstallFragment.adapterHolder.holder;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Without a row holder there is no checkbox to read, so the click is only tracked and
        // nothing is saved or refreshed.
        if (holder != null) {
            checkBox = holder.checkBox;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        boolean checked = checkBox.isChecked();
        // The whole selected list is saved with the single checked flag from that one checkbox.
        MemoryEventHub.getInstance(context).saveSelection(selectedApps, checked);
        // Refreshed after saving, so the adapter reloads once the new selection has been stored.
        uninstallFragment.adapterHolder.refresh();
        ToastHelper.show(context, 5);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

}
