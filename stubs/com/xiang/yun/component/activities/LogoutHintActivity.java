/*
 * Stand-in for the maker SDK's account logout hint screen (com.xiang.yun, not served; its sign-in
 * service is not rebuilt): a hint whose click (LogoutHintClickListener) shows the confirm view in
 * its place. The confirm view does nothing further.
 */
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.LogoutHintClickListener;

public class LogoutHintActivity extends Activity {
    public View hintLayout;
    public View confirmLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView hint = new TextView(this);
        hint.setText("注销账号");
        hint.setOnClickListener(new LogoutHintClickListener(this));
        TextView confirm = new TextView(this);
        confirm.setText("确认注销");
        confirm.setVisibility(View.INVISIBLE);
        root.addView(hint);
        root.addView(confirm);
        hintLayout = hint;
        confirmLayout = confirm;
        setContentView(root);
    }
}
