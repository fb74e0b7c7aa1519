/*
 * Builds the "japanese.db" SQLite database from SQL scripts kept under the "sql" asset folder. On
 * first creation each script is run. On a version change, every table whose name starts with
 * "japanese" is dropped, the preference that records inserted data is cleared, and the scripts are
 * run again.
 */
package pol.android.app.hiraganakatakana.database.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

import pol.android.app.hiraganakatakana.common.App;
import pol.android.app.hiraganakatakana.common.AppLog;
import pol.android.app.hiraganakatakana.common.AssetTextReader;
import pol.android.app.hiraganakatakana.common.prefs.BasePreferences;

public class JapaneseDbHelper extends SQLiteOpenHelper {

    private static final int VERSION = 3;//if the database changes, update the version number
    private static final String DB_NAME = "japanese.db";

    public JapaneseDbHelper() {
        // The context comes from the App singleton, so App must be initialised before the first
        // helper is built.
        super(App.getInstance().getContext(), DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        AssetTextReader assetTextReader = AssetTextReader.getInstance();
        List<String> sqlQueryList = assetTextReader.listAssets(App.getInstance().getContext(), "sql");

        // Every file under "sql" is joined into one statement and executed
        for (String everySqlQuery : sqlQueryList) {
            // Each asset file's lines are joined with spaces into one string and passed to
            // execSQL, which runs a single statement, so each file is expected to hold one SQL
            // statement.
            List<String> every = assetTextReader.readLines(App.getInstance().getContext(), "sql/" + everySqlQuery);
            String sql = "";
            for (String str : every) {
                sql += str + " ";
            }
            sqLiteDatabase.execSQL(sql);
            AppLog.logInfo("DbOpenHelper", "Executing query " + sql);
        }
    }

    // Drops every japanese_ table and marks the data as not inserted
    private void dropOldTables(SQLiteDatabase db) {
        String sql = "SELECT name from sqlite_master where type = 'table' AND name LIKE ?";
        // In LIKE, "_" matches any single character, so the pattern "japanese_%" matches any table
        // name that starts with "japanese" followed by at least one more character.
        Cursor c = db.rawQuery(sql, new String[]{"japanese_%"});
        if (!c.moveToFirst()) {
            AppLog.logInfo("Check", "cursor moveToFirst false");
            c.close();
            return;
        }
        while (!c.isAfterLast()) {
            String name = c.getString(c.getColumnIndex("name"));
            AppLog.logInfo("Check", "Table name " + name);
            db.execSQL("DROP TABLE IF EXISTS " + name);
            c.moveToNext();
        }
        // Cleared so that the preference no longer reports the data as inserted once its tables
        // are gone.
        BasePreferences.getInstance().setDataInserted(false);
        c.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("Check", "Entered onupgrade");
        // Dropping first lets the create scripts run against an empty schema. oldVersion and
        // newVersion are never read, so every upgrade rebuilds all matching tables.
        dropOldTables(db);
        onCreate(db);
    }
}
