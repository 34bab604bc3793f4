package com.lorvaria.cleaner.module.home.resultpage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorvaria.base.base.activity.BaseActivity;
import com.lorvaria.cleaner.R;

import unnamed.CleanResultBannerRender;

/**
 * A function's result page: its title, what was done (a heading, its value and a line under it) and
 * where the function was opened from, above an ad slot (result_ad_container) in the clean result
 * banner's style.
 */
public class NewResultPageActivity extends BaseActivity {

    /** Whether the result page goes on by itself to the next function; the function screens reset it. */
    public static boolean autoJump;

    @Autowired
    public int pageType;
    @Autowired
    public String pageTitle;
    @Autowired
    public String fromPage;
    @Autowired
    public String msgTitle;
    @Autowired
    public String subMsgTitle;
    @Autowired
    public String msgValue;

    /**
     * Opens the result page of the function of that type (5: power saving) from activity;
     * finishCurrentPage tells whether the page closes when the user comes back to it from a button.
     */
    public static void start(int type, String title, String fromPage, String msgTitle, String subMsgTitle,
                             String msgValue, Activity activity, boolean finishCurrentPage) {
        activity.startActivity(new Intent(activity, NewResultPageActivity.class)
                .putExtra("pageType", type)
                .putExtra("pageTitle", title)
                .putExtra("fromPage", fromPage)
                .putExtra("msgTitle", msgTitle)
                .putExtra("subMsgTitle", subMsgTitle)
                .putExtra("msgValue", msgValue)
                .putExtra("finishCurrentPage", finishCurrentPage));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_result_page);
        setTitle(pageTitle);
        ((TextView) findViewById(R.id.result_msg_title)).setText(msgTitle);
        ((TextView) findViewById(R.id.result_msg_value)).setText(msgValue);
        ((TextView) findViewById(R.id.result_sub_msg_title)).setText(subMsgTitle);
        TextView from = findViewById(R.id.result_from_page);
        from.setText(fromPage);
        // A null or empty fromPage hides the line instead of leaving a blank row.
        from.setVisibility(TextUtils.isEmpty(fromPage) ? View.GONE : View.VISIBLE);
        // Made only for its work on result_ad_container. No reference to it is kept here.
        new CleanResultBannerRender(this, findViewById(R.id.result_ad_container));
    }
}
