package unnamed;

import android.os.Build;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.debug.TestDebugActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * TestDebugActivity中更新调试信息视图的任务
 */
public final class TestInfoRunnable implements Runnable {

    public final TestDebugActivity activity;

    public TestInfoRunnable(TestDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TestDebugActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String serverLabel = Intrinsics.stringPlus("\n当前服务环境：", "正式域名服务器");
        String apkChannel = Intrinsics.stringPlus("\n当前apk渠道：", BoostHelper.getChannel(activity));
        String activityChannel = Intrinsics.stringPlus("\n当前活动渠道：", AppStateHolder.getActivityChannel());
        String auditState = Intrinsics.stringPlus("\n审核状态：", ActivityChecks.getAuditState(activity));
        String deviceId = Intrinsics.stringPlus("\n当前设备号：", BoostHelper.getDeviceId(activity));
        String versionName = Intrinsics.stringPlus("\n当前版本号：", AppUtils.getAppVersionName());
        ((TextView) activity._$_findCachedViewById(R.id.tv_test)).setText(serverLabel + apkChannel + activityChannel + auditState + deviceId + versionName);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
