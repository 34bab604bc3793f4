package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.home.MainActivity;

/** Holds the app's configuration, which the shared helpers ask for settings and hand intents to. */
public final class AppConfigProvider {
    /**
     * One shared provider per process, created with the class.
     */
    private static final AppConfigProvider INSTANCE = new AppConfigProvider();
    /**
     * Created once and changed in place, so every caller sees the same settings.
     */
    private final Config config = new Config();

    public static AppConfigProvider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** How the app was entered (4: the battery widget); 0 for a plain start. */
        private int entranceType;

        public int getEntranceType() {
            return entranceType;
        }

        public void setEntranceType(int entranceType) {
            this.entranceType = entranceType;
        }

        /** Whether the styled backgrounds are drawn. */
        public boolean isStyleEnabled() {
            return true;
        }

        /** Whether the function screens show the customer service icon; the app has no such service. */
        public boolean isCustomerServiceEnabled() {
            return false;
        }

        /** Whether the config holds back the second resident notification. */
        public boolean notifyBlocked;

        public boolean isNotifyBlocked() {
            return notifyBlocked;
        }

        /** The home screen, which the notifications open. */
        public Class<MainActivity> getMainActivityClass() {
            return MainActivity.class;
        }

        /** Opens the screen that the intent names. */
        public void handleIntent(Intent intent) {
            // NEW_TASK is added because the application context has no task of its own to start
            // the screen in.
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        /** Sends the intent to the app's receivers. */
        public void dispatchIntent(Intent intent) {
            // A plain broadcast; which receivers get it depends on the intent's action and target.
            Utils.getApp().sendBroadcast(intent);
        }
    }
}
