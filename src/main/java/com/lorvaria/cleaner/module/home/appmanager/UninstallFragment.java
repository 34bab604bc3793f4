package com.lorvaria.cleaner.module.home.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppCheckChangeListener;
import unnamed.AppInfoHolder;
import unnamed.BoostHelper;
import unnamed.CleanResultViews;
import unnamed.SizeFormatter;
import unnamed.UninstallClickListener;

/**
 * The installed user apps with their sizes. The button shows the ticked ones to confirm; the
 * confirm (UninstallClickListener) is followed by one uninstall request each, and the list drops
 * each app once it is removed.
 */
public class UninstallFragment extends Fragment {
    public String title;
    public AppAdapter adapterHolder;
    private final CleanResultViews views = new CleanResultViews();

    /**
     * Any package removal relists the installed apps. The relist also unticks every app and the
     * bar's box.
     */
    private final BroadcastReceiver removedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapterHolder.refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uninstall, container, false);
        title = getString(R.string.uninstall_title);
        adapterHolder = new AppAdapter(requireContext());
        adapterHolder.holder = new AppInfoHolder(view.findViewById(R.id.uninstall_bar));
        // The bar's box ticks or unticks every app in the list, then redraws all rows.
        adapterHolder.holder.checkBox.setOnCheckedChangeListener((box, checked) -> {
            for (AppInfoBean app : adapterHolder.getData()) {
                app.setSelect(checked);
            }
            adapterHolder.notifyDataSetChanged();
        });
        views.appRecyclerView = view.findViewById(R.id.uninstall_list);
        views.getAppRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        views.getAppRecyclerView().setAdapter(adapterHolder);
        views.cleanButton = view.findViewById(R.id.uninstall_button);
        views.cleanButton.setOnClickListener(v -> confirmUninstall());
        // Unticking the bar's box inside refresh runs the listener above, which unticks every app
        // again.
        adapterHolder.refresh();
        // ACTION_PACKAGE_REMOVED is sent with a "package:" data URI. Without the data scheme, the
        // filter would match none of these broadcasts.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        requireContext().registerReceiver(removedReceiver, filter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, since every new view registers the receiver
        // again.
        requireContext().unregisterReceiver(removedReceiver);
        views.dismissAppListDialog();
    }

    /** Shows the ticked apps to confirm; with none ticked, nothing. */
    private void confirmUninstall() {
        ArrayList<AppInfoBean> selected = new ArrayList<>();
        for (AppInfoBean app : adapterHolder.getData()) {
            if (app.isSelect()) {
                selected.add(app);
            }
        }
        // With no app ticked, the button does nothing and no dialog opens.
        if (selected.isEmpty()) {
            return;
        }
        Context context = requireContext();
        View.OnClickListener confirm = new UninstallClickListener(this, selected, context);
        // On confirm, the listener runs first, then the dialog closes, then one system uninstall
        // prompt opens per ticked app. Rows drop through the removal broadcast, not here.
        views.showAppListDialog(selected, requireActivity(), v -> {
            confirm.onClick(v);
            views.dismissAppListDialog();
            for (AppInfoBean app : selected) {
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())));
            }
        }, v -> views.dismissAppListDialog());
    }

    /** The list's adapter; its holder is the bar's, whose box ticks every app. */
    public static class AppAdapter extends BaseQuickAdapter<AppInfoBean, AppInfoHolder> {
        public AppInfoHolder holder;
        private final Context context;

        AppAdapter(Context context) {
            super(R.layout.item_uninstall_app, null);
            this.context = context;
        }

        /** Lists the installed user apps again, none ticked. */
        public void refresh() {
            PackageManager pm = context.getPackageManager();
            List<AppInfoBean> apps = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                AppInfoBean app = BoostHelper.buildAppInfo(pm, info);
                // System apps are never listed.
                if (!app.isSystemApp()) {
                    // The size is the length of the app's APK file alone, or 0 when its path is
                    // unknown.
                    app.setAppSize(info.applicationInfo == null || info.applicationInfo.sourceDir == null
                            ? 0 : new File(info.applicationInfo.sourceDir).length());
                    apps.add(app);
                }
            }
            setNewData(apps);
            if (holder != null) {
                holder.checkBox.setChecked(false);
            }
        }

        @Override
        protected AppInfoHolder createBaseViewHolder(View view) {
            return new AppInfoHolder(view);
        }

        @Override
        protected void convert(AppInfoHolder helper, AppInfoBean item) {
            // Without a label, the row shows the package name.
            helper.setText(R.id.app_name, item.getAppName() != null ? item.getAppName() : item.getPackageName());
            helper.setText(R.id.app_size, SizeFormatter.formatSizeText(item.getAppSize()));
            // The listener is taken off before the state is set from the data. Otherwise a
            // recycled cell would report the new item's stored state as a user tick. The tag is
            // the row's item before the listener goes back on.
            helper.checkBox.setOnCheckedChangeListener(null);
            helper.checkBox.setTag(item);
            helper.checkBox.setChecked(item.isSelect());
            helper.checkBox.setOnCheckedChangeListener(AppCheckChangeListener.INSTANCE);
        }
    }
}
