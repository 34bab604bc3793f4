package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.base.CommonApp;

/**
 * Checks on the app's state.
 */
public final class ActivityChecks {

    /** The channel that app-store reviewers get; it shows no ads. */
    public static final String AUDIT_CHANNEL = "audit";

    public static boolean isAuditChannel(String channel) {
        return AUDIT_CHANNEL.equals(channel);
    }

    /** Whether the app runs restricted (no ads, prompts or push): on the audit channel. */
    public static boolean isRestricted(Context context) {
        // The context is not read. The channel comes from CommonApp.
        return isAuditChannel(CommonApp.getInstance().getChannel());
    }

    /** The review state that the debug screen shows: whether the app runs on the audit channel. */
    public static boolean getAuditState(Context context) {
        return isRestricted(context);
    }

    public static boolean isAppForeground(Context context) {
        return AppUtils.isAppForeground();
    }

    /** Whether the activity is gone or going: null, finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        // A null activity counts as invalid, so callers need no null check first.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
