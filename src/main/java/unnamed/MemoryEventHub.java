package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Message;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

/**
 * The user's white list: apps that a boost leaves running, kept in the table app_info. A handler
 * gets the list when it is added (20101), and every handler gets it when it changes (20303) or
 * ends empty (20201).
 */
public class MemoryEventHub extends BaseManager {
    public static MemoryEventHub instance;

    private final SQLiteOpenHelper helper;

    /**
     * Synchronized, so concurrent first calls make one instance. It holds the application context,
     * never an activity.
     */
    public static synchronized MemoryEventHub getInstance(Context context) {
        if (instance == null) {
            instance = new MemoryEventHub(context.getApplicationContext());
        }
        return instance;
    }

    private MemoryEventHub(Context context) {
        helper = new SQLiteOpenHelper(context, "app_info.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // pkg_name is UNIQUE, which gives at most one row per package; saveSelection's
                // update-then-insert relies on this.
                db.execSQL("CREATE TABLE app_info (id INTEGER PRIMARY KEY AUTOINCREMENT, pkg_name TEXT UNIQUE,"
                        + " app_name TEXT, in_white_list INTEGER DEFAULT 0, in_white_list_updatetime INTEGER DEFAULT 0,"
                        + " is_system_app INTEGER DEFAULT 0, need_listen_notification INTEGER DEFAULT 0,"
                        + " version_code INTEGER DEFAULT 0, version_name TEXT, first_install_time INTEGER DEFAULT 0,"
                        + " last_update_time INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public void addHandler(Handler handler) {
        super.addHandler(handler);
        // Only the new handler gets the current list at once. Other handlers are not told.
        Message.obtain(handler, 20101, loadWhiteList()).sendToTarget();
    }

    /** Puts the apps on the white list (inWhiteList) or takes them off it. */
    public void saveSelection(ArrayList<AppInfoBean> apps, boolean inWhiteList) {
        // There is no transaction, so each app's row is written on its own; a failure midway
        // leaves the earlier rows written.
        SQLiteDatabase db = helper.getWritableDatabase();
        for (AppInfoBean app : apps) {
            ContentValues values = new ContentValues();
            values.put("pkg_name", app.getPackageName());
            values.put("in_white_list", inWhiteList ? 1 : 0);
            values.put("in_white_list_updatetime", System.currentTimeMillis());
            // Update first, and insert only when no row has the package, since a second insert
            // would break the UNIQUE key. New rows get the column defaults: 0, or null for
            // app_name.
            if (db.update("app_info", values, "pkg_name = ?", new String[]{app.getPackageName()}) == 0) {
                db.insert("app_info", null, values);
            }
        }
        // The list is re-read after all writes, so it holds every listed app, not only these.
        ArrayList<AppInfoBean> whiteList = loadWhiteList();
        Message message = new Message();
        // An empty apps list still sends an event, with 20201 if nothing remains listed.
        message.what = whiteList.isEmpty() ? 20201 : 20303;
        message.obj = whiteList;
        sendEvent(message);
    }

    private ArrayList<AppInfoBean> loadWhiteList() {
        ArrayList<AppInfoBean> apps = new ArrayList<AppInfoBean>();
        // The column's INTEGER affinity turns the argument "1" into 1 for the comparison.
        Cursor cursor = helper.getReadableDatabase().query("app_info", null, "in_white_list = ?", new String[]{"1"}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                apps.add(BoostHelper.cursorToAppInfo(cursor));
            }
        } finally {
            // The cursor is closed even if a row's conversion throws.
            cursor.close();
        }
        return apps;
    }
}
