/*
 * Lazily creates one shared DbManager that wraps a single JapaneseDbHelper, so the table classes
 * get their SQLite database through it. insert turns SQLiteDatabase.insert's row id into a
 * boolean.
 */
package pol.android.app.hiraganakatakana.database.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class DbManager {
    private static DbManager _instance;
    private JapaneseDbHelper japaneseDbHelper;

    /**
     * There is no locking here, so this relies on being called from one thread; the first call
     * builds the helper and later calls reuse it.
     */
    public static DbManager getInstance() {
        if (_instance == null) {
            _instance = new DbManager();
        }
        return _instance;
    }

    private DbManager() {
        japaneseDbHelper = new JapaneseDbHelper();
    }

    public SQLiteDatabase getReadableDatabase() {
        return japaneseDbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return japaneseDbHelper.getWritableDatabase();
    }

    public boolean insert(String tableName, ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            long rowId = db.insert(tableName, null, contentValues);
            // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
            // success; a thrown exception is printed and also gives false.
            if (rowId > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
