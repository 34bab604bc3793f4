package unnamed;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity;

import java.util.List;

public final class DeepCleanScanObserver implements Observer {
    public final DeepCleanScanActivity activity;

    public DeepCleanScanObserver(DeepCleanScanActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeepCleanScanActivity deepCleanScanActivity = this.activity;
        List list = (List) obj;
        deepCleanScanActivity.dataList = list;
        BaseQuickAdapter baseQuickAdapter = deepCleanScanActivity.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setNewData(list);
        }
        deepCleanScanActivity.updateScanResult();
    }
}
