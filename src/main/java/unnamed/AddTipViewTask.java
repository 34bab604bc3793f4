package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorvaria.base.view.NewAdTipView;

public final class AddTipViewTask implements Runnable {

    public final       NewAdTipView        tipView;
    public final       View                parentView;
    public final       String              tag;
    public final       ViewGroup.LayoutParams lp;

    public AddTipViewTask(NewAdTipView tipView, View parentView, String tag, ViewGroup.LayoutParams lp) {
        this.tipView = tipView;
        this.parentView = parentView;
        this.tag = tag;
        this.lp = lp;
    }

    @Override
    public void run() {
        NewAdTipView tipView = this.tipView;
        View parentView = this.parentView;
        String tag = this.tag;
        ViewGroup.LayoutParams lp = this.lp;
        /* 获取原有的AdTipView */
        NewAdTipView oldAdTipView = (NewAdTipView) parentView.findViewWithTag(tag);
        /* 如果原有有AdTipView */
        if (oldAdTipView != null) {
            /* 如果已存在的AdTipView就是即将添加的 */
            if (oldAdTipView == tipView) {
                for (int i = 0; i < 10; i++) {}
                return;
            }
            /* 移除原有的AdTipView */
            ((ViewGroup) parentView).removeView(oldAdTipView);
        }

        /* 加入ViewGroup */
        tipView.setTag(tag);
        /* 先从原父布局中移除 */
        ViewParent tipViewParent = tipView.getParent();
        if (tipViewParent instanceof ViewGroup) {
            ((ViewGroup) tipViewParent).removeView(tipView);
        }
        try {
            ((ViewGroup) parentView).addView(tipView, lp);
        } catch (Exception e) {
        }

        /* 置于最上层 */
        tipView.bringToFront();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
