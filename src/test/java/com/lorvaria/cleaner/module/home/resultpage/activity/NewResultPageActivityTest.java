package com.lorvaria.cleaner.module.home.resultpage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewResultPageActivityTest {

    /**
     * A missing id ends in a NullPointerException rather than a failed assertion.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhatStartGaveIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments map by position: 5 is the page type, then the title, the source page, the
        // message title, its sub-title and its value, as the asserts below check.
        NewResultPageActivity.start(5, "优化完成", "通知栏", "电量优化", "已优化耗电应用", "3个", from, true);
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("优化完成", page.getTitle().toString());
        assertEquals("电量优化", text(page, R.id.result_msg_title));
        assertEquals("3个", text(page, R.id.result_msg_value));
        assertEquals("已优化耗电应用", text(page, R.id.result_sub_msg_title));
        assertEquals("通知栏", text(page, R.id.result_from_page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.result_from_page).getVisibility());
        assertEquals(5, page.pageType);
        // Setup fills the ad slot with exactly one view.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.result_ad_container)).getChildCount());
    }
}
