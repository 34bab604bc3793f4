package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1;

/** The app's home-screen widgets: whether one is placed, the request to place it, its refresh. */
public final class WidgetHelper {

    public static boolean isWidgetAdded(Context context, Class<?> provider) {
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, provider));
        // A null and an empty id array both mean no widget of that provider is placed.
        return ids != null && ids.length > 0;
    }

    /** Asks the launcher to place the widget (API 26+, where the launcher supports it). */
    public static boolean requestPinWidget(Context context, Class<?> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The SDK check comes first: the pin methods exist only from API 26, and && stops before
        // calling them. True means the request was sent, not that the widget was placed.
        return Build.VERSION.SDK_INT >= 26 && manager.isRequestPinAppWidgetSupported()
                && manager.requestPinAppWidget(new ComponentName(context, provider), null, null);
    }

    public static void onWidgetReceive() {
        LogUtils.logd("widget broadcast received");
    }

    /** Redraws the placed widgets, unless the app runs restricted. */
    public static void updateWidgets(Context context) {
        // Only this one provider is refreshed, through a new instance on each call.
        new WidgetWeChatClear4X1().refreshWidget(context);
    }
}
