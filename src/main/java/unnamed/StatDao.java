package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.List;

/** The stats waiting in the SDK's database to be uploaded. */
@Dao
public abstract class StatDao {

    /** How long a stat may wait to be sent: a week. */
    public static final long MAX_AGE = 7 * 24 * 60 * 60 * 1000L;
    /** How many stats the database keeps at most while the server can't be reached. */
    public static final int MAX_KEPT = 1000;

    @Insert
    public abstract void insertStat(Stat stat);

    @Insert
    public abstract void insertStats(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM stat")
    public abstract int countStats();

    @Query("SELECT * FROM stat ORDER BY id")
    public abstract List<Stat> queryStats();

    /** Removes the stats of these sessions. */
    @Query("DELETE FROM stat WHERE session_id IN (:sessionIds)")
    public abstract void deleteSessions(List<String> sessionIds);

    @Query("DELETE FROM stat WHERE time < :time")
    abstract void deleteBefore(long time);

    /**
     * This counts rows, not sessions: everything past the 1000 highest ids goes, whatever its
     * session.
     */
    @Query("DELETE FROM stat WHERE id NOT IN (SELECT id FROM stat ORDER BY id DESC LIMIT :count)")
    abstract void keepNewest(int count);

    /** Drops the stats that waited longer than a week, before the rest are counted or sent. */
    public void prepareStats() {
        // MAX_AGE is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; stats older than now minus that are
        // deleted.
        deleteBefore(System.currentTimeMillis() - MAX_AGE);
    }

    /** Drops the oldest sessions' stats beyond the newest MAX_KEPT. */
    public void flushSessions() {
        // The comment above says sessions, but it trims by id.
        keepNewest(MAX_KEPT);
    }
}
