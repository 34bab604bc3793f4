package unnamed;

import android.os.Build;

import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;

public class CleanDetailPageListener implements ViewPager.OnPageChangeListener {
    public final CleanDetailActivity activity;

    public CleanDetailPageListener(CleanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        switch (activity.currentPage) {
            case 0:
                if (CleanDetailActivity.getFirstPageData(activity) != null) {
                    CleanDetailActivity.getCheckBox(activity).setChecked(CleanDetailActivity.getFirstPageData(activity).isAllSelected());
                    if (CleanDetailActivity.getFirstPageData(activity).getSelectedItems().size() == 0) {
                        CleanDetailActivity.getDeleteButton(activity).setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        CleanDetailActivity.getDeleteButton(activity).setEnabled(false);
                        CleanDetailActivity.getDeleteButton(activity).setText("删除");
                    } else {
                        CleanDetailActivity.getDeleteButton(activity).setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        CleanDetailActivity.getDeleteButton(activity).setEnabled(true);
                        CleanDetailActivity.getDeleteButton(activity).setText(MiscHelpers.newBuilderWith("删除")
                                .append(SizeFormatter.formatSizeText(CleanDetailActivity.getFirstPageData(activity).getSelectedSize())).toString());
                    }
                }
                break;
            case 1:
                if (CleanDetailActivity.getSecondPageData(activity) != null) {
                    CleanDetailActivity.getCheckBox(activity).setChecked(CleanDetailActivity.getSecondPageData(activity).isAllSelected());
                    if (CleanDetailActivity.getSecondPageData(activity).getSelectedItems().size() == 0) {
                        CleanDetailActivity.getDeleteButton(activity).setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        CleanDetailActivity.getDeleteButton(activity).setEnabled(false);
                        CleanDetailActivity.getDeleteButton(activity).setText("删除");
                    } else {
                        CleanDetailActivity.getDeleteButton(activity).setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        CleanDetailActivity.getDeleteButton(activity).setEnabled(true);
                        CleanDetailActivity.getDeleteButton(activity).setText(MiscHelpers.newBuilderWith("删除")
                                .append(SizeFormatter.formatSizeText(CleanDetailActivity.getSecondPageData(activity).getSelectedSize())).toString());
                    }
                }
                break;
            case 2:
                if (CleanDetailActivity.getThirdPageData(activity) != null) {
                    CleanDetailActivity.getCheckBox(activity).setChecked(CleanDetailActivity.getThirdPageData(activity).isAllSelected());
                    if (CleanDetailActivity.getThirdPageData(activity).getSelectedItems().size() == 0) {
                        CleanDetailActivity.getDeleteButton(activity).setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        CleanDetailActivity.getDeleteButton(activity).setEnabled(false);
                        CleanDetailActivity.getDeleteButton(activity).setText("删除");
                    } else {
                        CleanDetailActivity.getDeleteButton(activity).setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        CleanDetailActivity.getDeleteButton(activity).setEnabled(true);
                        CleanDetailActivity.getDeleteButton(activity).setText(MiscHelpers.newBuilderWith("删除")
                                        .append(SizeFormatter.formatSizeText(CleanDetailActivity.getThirdPageData(activity).getSelectedSize())).toString());
                    }
                }
                break;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
