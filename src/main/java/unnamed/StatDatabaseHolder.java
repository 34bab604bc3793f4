package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Holds the SDK's stats database, opened by the stats module's start. */
public final class StatDatabaseHolder {

    public static final String NAME = "sdk_stats.db";
    private static volatile StatDatabase database;

    /** Opens the app's stats database (closing one opened before); Room runs its background work on ExecutorProvider's pool. */
    public static synchronized void open(Context context) {
        // DAOs taken from the old database must not be used after it is closed here.
        if (database != null) {
            database.close();
        }
        // The application context keeps the database from holding an activity.
        database = Room.databaseBuilder(context.getApplicationContext(), StatDatabase.class, NAME)
                .setQueryExecutor(new ExecutorProvider().getExecutor())
                .build();
    }

    public static RoomDatabase getDatabase() {
        return database;
    }

    /**
     * open must run first; before it, database is null and this throws.
     */
    public static StatDao getStatDao() {
        return database.statDao();
    }
}
