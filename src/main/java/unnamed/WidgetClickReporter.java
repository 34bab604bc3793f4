package unnamed;

import android.text.TextUtils;

/** Reports a click on one of the app's home-screen widgets that opened a screen. */
public final class WidgetClickReporter {

    /**
     * Reports the click that the widget's flag names, with the widget's name; tells whether the
     * opening came from a widget click. auto and widgetType (the widget's kind) are the caller's.
     */
    public static boolean reportClick(String clickFlag, String widgetName, boolean auto, int widgetType) {
        // A null or empty flag means the opening came from no widget click, and nothing is
        // reported.
        if (TextUtils.isEmpty(clickFlag)) {
            return false;
        }
        EventStats.track("widget_click", "widget_name", widgetName, "click_flag", clickFlag);
        return true;
    }
}
