/*
 * Keeps each user name's search keywords in one SQLite table and reports every change to a single
 * optional listener. addRecords, deleteRecord and deleteUsernameAllRecords write through the
 * helper and then call notifyDataChanged. getRecordsByNumber reads the rows back newest first.
 * Rows of all user names share the table and are told apart only by the username column, so each
 * query and delete filters on mUsername.
 */
package com.renlerix.rentalmall.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one user name, kept in SQLite. A keyword is stored once per user: adding it
 * again moves it to the front. Listeners hear of every add and delete.
 */
public class RecordsDao {

    private static final String TABLE = "records";

    private SQLiteOpenHelper mHelper;
    private String mUsername;
    private NotifyDataChanged mNotifyDataChanged;

    public RecordsDao(Context context, String username) {
        mUsername = username;
        // The database file is created on first use at version 1; onUpgrade does nothing, so a
        // schema change needs a new version handled there.
        mHelper = new SQLiteOpenHelper(context, "search_records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, keyword TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void addRecords(String keyword) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The old row goes first, so the new insert gets a larger AUTOINCREMENT id and sorts first
        // under "id DESC".
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{mUsername, keyword});
        ContentValues values = new ContentValues();
        values.put("username", mUsername);
        values.put("keyword", keyword);
        db.insert(TABLE, null, values);
        notifyDataChanged();
    }

    public void deleteRecord(String keyword) {
        mHelper.getWritableDatabase().delete(TABLE, "username = ? AND keyword = ?", new String[]{mUsername, keyword});
        notifyDataChanged();
    }

    public void deleteUsernameAllRecords() {
        mHelper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{mUsername});
        notifyDataChanged();
    }

    /**
     * The newest keywords first, at most number of them.
     */
    public List<String> getRecordsByNumber(int number) {
        List<String> records = new ArrayList<>();
        // The limit is passed as text; in SQLite a LIMIT of 0 returns no rows and a negative one
        // returns every row.
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{"keyword"}, "username = ?",
                new String[]{mUsername}, null, null, "id DESC", String.valueOf(number));
        while (cursor.moveToNext()) {
            records.add(cursor.getString(0));
        }
        // The cursor is read fully and closed before the list is returned.
        cursor.close();
        return records;
    }

    public void closeDatabase() {
        mHelper.close();
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        mNotifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        mNotifyDataChanged = null;
    }

    /**
     * With no listener set, or after removeNotifyDataChanged, changes go unreported.
     */
    private void notifyDataChanged() {
        if (mNotifyDataChanged != null) {
            mNotifyDataChanged.notifyDataChanged();
        }
    }

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }
}
