/*
 * Names the "japanese_kanji" table and writes Kanji objects into it, mapping the radical, meaning,
 * onyomi, kunyomi and example fields to their columns.
 */
package pol.android.app.hiraganakatakana.database.table2;

import android.content.ContentValues;

import java.util.List;

import pol.android.app.hiraganakatakana.database.table.DbManager;
import pol.android.app.hiraganakatakana.model.Kanji;

public class KanjiTable extends BaseTable {
    @Override
    public String getTableName() {
        return "japanese_kanji";
    }

    public void insertAll(List<Kanji> kanjiList) {
        // A null or empty list does nothing; null elements are skipped rather than failing the
        // whole batch.
        if (kanjiList == null || kanjiList.size() == 0) {
            return;
        }
        DbManager dbManager = DbManager.getInstance();
        for (Kanji kanji : kanjiList) {
            if (kanji == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("kanjiradical", kanji.kanjiRadical);
            values.put("meaning", kanji.meaning);
            values.put("onyomi", kanji.onyomi);
            values.put("kunyomi", kanji.kunyomi);
            values.put("example", kanji.example);
            // The insert result is not checked, so a rejected row is reported only by DbManager's
            // printed stack trace.
            dbManager.insert(getTableName(), values);
        }
    }
}
