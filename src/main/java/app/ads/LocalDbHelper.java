/*
 * SQLite helper for two tables keyed by video ID: history, with playback position and total
 * length, and favourites. Lookups run a parameterized existence query. insertHistory adds a new
 * row on every call without checking whether one already exists.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local database: watch history (with resume position) and the watchlist. */
public class LocalDbHelper extends SQLiteOpenHelper {

    public LocalDbHelper(Context context) {
        // Database version 1. Raising it runs onUpgrade, which drops both tables and so erases
        // history and favourites.
        super(context, "MoviElite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, THUMB TEXT, VIDEOID TEXT, DESCP TEXT, TIME INTEGER, TOTAL INTEGER)");
        db.execSQL("CREATE TABLE Fav_Table (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, THUMB TEXT, VIDEOID TEXT, DESCP TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS history_table");
        db.execSQL("DROP TABLE IF EXISTS Fav_Table");
        onCreate(db);
    }

    private boolean hasRow(String table, String videoId) {
        // The table name is concatenated into the query and is only ever one of the two constants;
        // the video ID is bound as an argument. The cursor is closed in finally even when
        // moveToFirst throws.
        Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM " + table + " WHERE VIDEOID = ?", new String[]{videoId});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public boolean isInHistory(String videoId) {
        return hasRow("history_table", videoId);
    }

    public boolean isFavorite(String videoId) {
        return hasRow("Fav_Table", videoId);
    }

    /**
     * totalTime comes before time in the parameters, while the TIME and TOTAL columns take them
     * the other way round, so callers pass the length first, then the position. insert returns -1
     * on failure, which becomes false.
     */
    public boolean insertHistory(String title, String thumb, String videoId, String descp, int totalTime, int time) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("THUMB", thumb);
        values.put("VIDEOID", videoId);
        values.put("DESCP", descp);
        values.put("TIME", time);
        values.put("TOTAL", totalTime);
        return getWritableDatabase().insert("history_table", null, values) != -1;
    }
}
