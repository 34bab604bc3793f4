package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaria.base.view.CommonActionBar;
import com.lorvaria.base.view.CommonCleanButton;
import com.lorvaria.cleaner.view.CleanerScaningView;

public class ScanViews {
    public CommonActionBar actionBar;

    public TextView statusText;

    public CommonCleanButton cleanButton;
    public View progressView;
    public ListView resultList;

    public View emptyView;


    public CleanerScaningView scanningView;

    public TextView titleText;

    public void hideResultList() {
        ListView listView = this.resultList;
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public CommonCleanButton getCleanButton() {
        CommonCleanButton commonCleanButton = this.cleanButton;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return commonCleanButton;
    }

    public void showEmptyView() {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public CommonActionBar getActionBar() {
        final CommonActionBar commonActionBar = this.actionBar;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return commonActionBar;
    }
}
