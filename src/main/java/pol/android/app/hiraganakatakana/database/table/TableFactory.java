/*
 * Hands out one shared BaseTable object per known table name. The object is created on first
 * request and cached in a map, so later lookups return the same instance.
 */
package pol.android.app.hiraganakatakana.database.table;

import java.util.HashMap;
import java.util.Map;

import pol.android.app.hiraganakatakana.database.table2.BaseTable;
import pol.android.app.hiraganakatakana.database.table2.DailyVocabTable;
import pol.android.app.hiraganakatakana.database.table2.KanjiTable;
import pol.android.app.hiraganakatakana.database.table2.LessonTable;

public class TableFactory {
    private static TableFactory _instance;
    private Map<String, BaseTable> baseTableMap = new HashMap<>();

    public static TableFactory getInstance() {
        if (_instance == null) {
            _instance = new TableFactory();
        }
        return _instance;
    }

    private TableFactory() {

    }

    /**
     * Only "japanese_lessons", "japanese_kanji" and "japanese_daily_vocab" are recognised. Any
     * other name, including null, returns null.
     */
    public BaseTable getTable(String tableName) {
        BaseTable baseTable = baseTableMap.get(tableName);
        if(baseTable == null) {
            if ("japanese_lessons".equals(tableName)) {
                baseTable = new LessonTable();
            }
            if ("japanese_kanji".equals(tableName)) {
                baseTable = new KanjiTable();
            }

            if ("japanese_daily_vocab".equals(tableName)) {
                baseTable = new DailyVocabTable();
            }
            // Only non-null results are cached, so an unknown name is never stored and is checked
            // again on each later call.
            if(baseTable != null) {
                baseTableMap.put(tableName, baseTable);
            }
        }
        return baseTable;
    }
}
