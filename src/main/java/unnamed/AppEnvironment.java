package unnamed;

/** The times of the app's last cleans and power savings, kept in the settings store. */
public final class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    /** When junk was last cleaned, as BoostHelper reads it; -1 before the first clean. */
    public long getLastCleanTime() {
        return BoostHelper.getLastCleanTime();
    }

    public long getLastPowerSavingTime() {
        // Both power-saving times read 0 until first set, unlike the clean time's -1.
        return PrefsStore.getLong("last_power_saving_time", 0L);
    }

    public void setLastPowerSavingTime(long time) {
        // Reads and writes share each key; renaming a key loses the saved times.
        PrefsStore.putLong("last_power_saving_time", time);
    }

    public long getLastPowerUserSavingTime() {
        return PrefsStore.getLong("last_power_user_saving_time", 0L);
    }

    public void setLastPowerUserSavingTime(long time) {
        PrefsStore.putLong("last_power_user_saving_time", time);
    }
}
