/*
 * Stand-in for the maker's statistics record (not served): one stat of the SDK, a row of the app's
 * stats database (Room) until it is uploaded.
 */
package com.xiang.yun.common.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "stat")
public class Stat {

    @PrimaryKey(autoGenerate = true)
    public long id;

    /** The use session that the stat was recorded in. */
    @ColumnInfo(name = "session_id")
    public String sessionId;

    public String event;

    /** The event's properties, a JSON object's text. */
    public String properties;

    /** When it was recorded (ms since the epoch). */
    public long time;
}
