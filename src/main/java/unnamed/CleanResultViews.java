package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.base.view.CommonCleanButton;

import java.util.ArrayList;

public class CleanResultViews {
    public View loadingView;

    public TextView titleText;

    public View adView;
    public TextView sizeText;
    public TextView summaryText;
    public CommonCleanButton cleanButton;

    public LinearLayout listContainer;

    public View headerView;

    public RecyclerView appRecyclerView;

    public View emptyView;

    public ConfirmDialog confirmDialog;

    public LoadingDialog loadingDialog;

    public AppListDialog appListDialog;

    public void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public LoadingDialog getLoadingDialog() {
        final LoadingDialog loadingDialog = this.loadingDialog;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        if (!(this.loadingDialog == null || !this.loadingDialog.isShowing())) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public void dismissAppListDialog() {
        if (!(this.appListDialog == null || !this.appListDialog.isShowing())) {
            this.appListDialog.dismiss();
            this.appListDialog = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void hideAdView() {
        View view = this.adView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void hideHeaderView() {
        View view = this.headerView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void showAppListDialog(ArrayList<AppInfoBean> appList, Activity activity, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        this.appListDialog = new AppListDialog(activity);
        this.appListDialog.appList = appList;
        this.appListDialog.refreshList();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.appListDialog.confirmListener = confirmListener;
        if (this.appListDialog.confirmButton != null) {
            this.appListDialog.confirmButton.setOnClickListener(confirmListener);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.appListDialog.cancelListener = cancelListener;
        if (this.appListDialog.cancelButton != null) {
            this.appListDialog.cancelButton.setOnClickListener(cancelListener);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.appListDialog.show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public RecyclerView getAppRecyclerView() {
        final RecyclerView recyclerView = this.appRecyclerView;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return recyclerView;
    }
}
