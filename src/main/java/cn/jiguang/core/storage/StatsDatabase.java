/*
 * Keeps one row of event counts per key in a single table, behind one shared instance. Callers
 * open it first, which sets the handle that every query and write uses; close clears that handle
 * again. Queries return a cursor already on its first row, or null when nothing matches, and the
 * caller reads rows with readRecord and closes the cursor. Each insert or update stamps the row
 * with the current time, which deleteOld uses to purge rows older than a week.
 */
package cn.jiguang.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the event counts that EventReporter keeps, one row per event key.
 */
public final class StatsDatabase extends SQLiteOpenHelper {
    static final String DB_NAME = "jcore_stats.db";
    static final String TABLE = "event_stats";
    /**
     * Rows not updated for this long are purged.
     */
    static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    /**
     * Created once from the application context, so the shared instance holds no shorter-lived
     * context.
     */
    private static StatsDatabase instance;
    /**
     * Set only by open and cleared by close; query, insert, update and getTimeBound use it without
     * a null check, so open must succeed first.
     */
    private SQLiteDatabase db;

    private StatsDatabase(Context context) {
        // Schema version 1 with an empty onUpgrade: raising this number would keep the old table
        // unchanged.
        super(context, DB_NAME, null, 1);
    }

    public static synchronized StatsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new StatsDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ekey is the primary key, so each event key has at most one row.
        db.execSQL("CREATE TABLE " + TABLE + " (ekey TEXT PRIMARY KEY, app_key TEXT, oaid TEXT, version TEXT,"
                + " event_id TEXT, type_total INTEGER, count INTEGER, short_count INTEGER,"
                + " medium_count INTEGER, long_count INTEGER, failure_count INTEGER, itime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized boolean open(boolean writable) {
        try {
            // The first call creates the file and runs onCreate; on a SQLiteException the
            // assignment never happens, db keeps its earlier value and false is returned.
            db = writable ? getWritableDatabase() : getReadableDatabase();
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    public synchronized boolean contains(String key) {
        // query has already closed the cursor when no row matches, so only a found cursor needs
        // closing here.
        Cursor c = query(key);
        if (c == null) {
            return false;
        }
        c.close();
        return true;
    }

    /**
     * The row of the key, on its first row, or null when there is none.
     */
    public synchronized Cursor query(String key) {
        return first(db.query(TABLE, null, "ekey = ?", new String[]{key}, null, null, null));
    }

    /**
     * Every row, on its first row, or null when the table is empty.
     */
    public synchronized Cursor queryAll() {
        return first(db.query(TABLE, null, null, null, null, null, "ekey"));
    }

    /**
     * The rows that carry duration counts, on the first one, or null when there are none.
     */
    public synchronized Cursor queryDetails() {
        return first(db.query(TABLE, null, "short_count + medium_count + long_count > 0", null, null, null, "ekey"));
    }

    private static Cursor first(Cursor c) {
        // A cursor with no rows is closed here, so callers receive either a cursor on a row or
        // null; they own it and must close it.
        if (c != null && !c.moveToFirst()) {
            c.close();
            return null;
        }
        return c;
    }

    public StatsRecord readRecord(Cursor c) {
        // Reads the row the cursor is on, so the caller moves the cursor first; past either end it
        // returns null instead of throwing.
        if (c == null || c.isBeforeFirst() || c.isAfterLast()) {
            return null;
        }
        return new StatsRecord(c.getString(c.getColumnIndexOrThrow("ekey")),
                c.getString(c.getColumnIndexOrThrow("app_key")),
                c.getString(c.getColumnIndexOrThrow("oaid")),
                c.getString(c.getColumnIndexOrThrow("version")),
                c.getString(c.getColumnIndexOrThrow("event_id")),
                c.getInt(c.getColumnIndexOrThrow("type_total")),
                c.getInt(c.getColumnIndexOrThrow("count")),
                c.getInt(c.getColumnIndexOrThrow("short_count")),
                c.getInt(c.getColumnIndexOrThrow("medium_count")),
                c.getInt(c.getColumnIndexOrThrow("long_count")),
                c.getInt(c.getColumnIndexOrThrow("failure_count")));
    }

    public synchronized long insert(String key, String appKey, String oaid, String version, String eventId,
                                    int typeTotal, int count, int shortCount, int mediumCount, int longCount,
                                    int failureCount) {
        ContentValues v = values(appKey, oaid, version, eventId, typeTotal, count, shortCount, mediumCount,
                longCount, failureCount);
        v.put("ekey", key);
        // Returns the new row id, or -1 on error, which includes a key that already has a row.
        return db.insert(TABLE, null, v);
    }

    public synchronized int update(String key, String appKey, String oaid, String version, String eventId,
                                   int typeTotal, int count, int shortCount, int mediumCount, int longCount,
                                   int failureCount) {
        // Returns the number of rows changed; 0 means the key has no row and nothing was written.
        return db.update(TABLE, values(appKey, oaid, version, eventId, typeTotal, count, shortCount, mediumCount,
                longCount, failureCount), "ekey = ?", new String[]{key});
    }

    private static ContentValues values(String appKey, String oaid, String version, String eventId,
                                        int typeTotal, int count, int shortCount, int mediumCount, int longCount,
                                        int failureCount) {
        ContentValues v = new ContentValues();
        v.put("app_key", appKey);
        v.put("oaid", oaid);
        v.put("version", version);
        v.put("event_id", eventId);
        v.put("type_total", typeTotal);
        v.put("count", count);
        v.put("short_count", shortCount);
        v.put("medium_count", mediumCount);
        v.put("long_count", longCount);
        v.put("failure_count", failureCount);
        // Every insert and update restamps itime, so rows age from their last write, not their
        // first.
        v.put("itime", System.currentTimeMillis());
        return v;
    }

    /**
     * The earliest (or latest) time a row was written, 0 when there is none.
     */
    public synchronized long getTimeBound(boolean earliest) {
        // An aggregate query yields one row even on an empty table.
        Cursor c = db.rawQuery("SELECT " + (earliest ? "MIN" : "MAX") + "(itime) FROM " + TABLE, null);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    public synchronized int deleteOld() {
        if (db == null) {
            return 0;
        }
        // The cutoff is now minus 604,800,000 ms (7 days), so a row last written 8 days ago is
        // deleted.
        return db.delete(TABLE, "itime < ?", new String[]{String.valueOf(System.currentTimeMillis() - MAX_AGE_MS)});
    }

    @Override
    public synchronized void close() {
        super.close();
        // With db cleared, deleteOld returns 0 until open is called again.
        db = null;
    }
}
