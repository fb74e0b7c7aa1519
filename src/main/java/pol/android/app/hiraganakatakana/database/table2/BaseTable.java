/*
 * Common read queries for tables that subclasses name through getTableName. Each query returns a
 * cursor from DbManager's readable database, and the caller must close it.
 */
package pol.android.app.hiraganakatakana.database.table2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import pol.android.app.hiraganakatakana.database.table.DbManager;

public abstract class BaseTable {

    public abstract String getTableName();

    public Cursor queryByCategory(String category) {
        // The category is wrapped in % wildcards, so "food" matches any catagory value that
        // contains it, for example "food, drinks".
        String sql = "SELECT english, romaji, kanji FROM " + getTableName() + " WHERE catagory LIKE ?";
        SQLiteDatabase sqLiteDatabase = DbManager.getInstance().getReadableDatabase();
        return sqLiteDatabase.rawQuery(sql, new String[]{"%" + category + "%"});
    }

    public Cursor queryRandom(String column1, String column2) {
        // Rows where either column is NULL or empty are skipped, and then at most 20 rows are
        // returned in random order.
        String sql = "SELECT " + column1 + ", " + column2 + " FROM " +
                getTableName() + " WHERE " + column1 + " IS NOT NULL AND " + column1 + "!= '' AND " + column2 + " IS NOT NULL AND " + column2 +
                "!= '' ORDER BY RANDOM() LIMIT 20";
        SQLiteDatabase sqLiteDatabase = DbManager.getInstance().getReadableDatabase();
        return sqLiteDatabase.rawQuery(sql, null);
    }
}
