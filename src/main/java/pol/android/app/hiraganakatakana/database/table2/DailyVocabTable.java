/*
 * Names the "japanese_daily_vocab" table and bulk-loads DailyVocab objects into it, one row per
 * entry, through DbManager.insert.
 */
package pol.android.app.hiraganakatakana.database.table2;

import android.content.ContentValues;

import java.util.List;

import pol.android.app.hiraganakatakana.database.table.DbManager;
import pol.android.app.hiraganakatakana.model.DailyVocab;

public class DailyVocabTable extends BaseTable {
    @Override
    public String getTableName() {
        return "japanese_daily_vocab";
    }

    public void insertAll(List<DailyVocab> dailyVocabList) {
        // A null or empty list returns at once; null entries inside the list are skipped one by
        // one.
        if (dailyVocabList == null || dailyVocabList.size() == 0) {
            return;
        }
        DbManager dbManager = DbManager.getInstance();
        for (DailyVocab vocab : dailyVocabList) {
            if (vocab == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("hiragana", vocab.hiragana);
            values.put("english", vocab.english);
            values.put("romaji", vocab.romaji);
            values.put("kanji", vocab.kanji);
            values.put("catagory", vocab.category);
            // The boolean result is ignored, so a failed row does not stop the loop. Each insert
            // runs on its own, with no shared transaction.
            dbManager.insert(getTableName(), values);
        }
    }
}
