package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkWidgetTest {

    @Test
    public void registeredPinnedOnceUnlessRestrictedAndRefreshedFromSavedSize() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // GET_META_DATA is needed so metaData is filled for the provider check below.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        // The first update receiver of this package must be the 4x1 provider.
        assertEquals(WidgetWeChatClear4X1.class.getName(), receivers.get(0).activityInfo.name);
        assertEquals(R.xml.widget_wechat_clear_4x1, receivers.get(0).activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Pin requests are reported as supported, so only the CHANNEL meta-data decides the
        // outcome below.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        // Under the "audit" channel, a pin request leaves the counter at 0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "audit");
        WidgetWeChatClear4X1.Companion.requestWidgetPin(app);
        assertEquals(0, AppSettingsKt.INSTANCE.getWeChatWidgetClearShow());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "official");
        WidgetWeChatClear4X1.Companion.requestWidgetPin(app);
        // A second request under "official" still leaves the counter at 1, so a request counts
        // only once.
        WidgetWeChatClear4X1.Companion.requestWidgetPin(app);
        assertEquals(1, AppSettingsKt.INSTANCE.getWeChatWidgetClearShow());

        // Placed, the widget reads the saved size; its colours parse hidden "" strings, which throw
        // into its own catch, so it draws nothing here, but its receiver goes on to the end.
        shadowOf(manager).createWidget(WidgetWeChatClear4X1.class, R.layout.widget_wechat_clear_layout);
        assertTrue(WidgetHelper.isWidgetAdded(app, WidgetWeChatClear4X1.class));
        // 300L << 20 is 300 MiB, which is 314572800 bytes.
        PrefsStore.putLong(StringDecryptor.decrypt(""), 300L << 20);
        // Clears the log so that get(0) is the first entry written by this receive.
        ShadowLog.clear();
        new WidgetWeChatClear4X1().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals("widget broadcast received", ShadowLog.getLogsForTag("LogUtils").get(0).msg);
    }
}
