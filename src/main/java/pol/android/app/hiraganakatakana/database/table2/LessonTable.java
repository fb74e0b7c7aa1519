/*
 * Names the "japanese_lessons" table and writes Lesson objects into it. Each lesson's title,
 * content, category and example go into the hiragana, english, romaji and kanji columns.
 */
package pol.android.app.hiraganakatakana.database.table2;

import android.content.ContentValues;

import java.util.List;

import pol.android.app.hiraganakatakana.database.table.DbManager;
import pol.android.app.hiraganakatakana.model.Lesson;

public class LessonTable extends BaseTable {
    @Override
    public String getTableName() {
        return "japanese_lessons";
    }


    public void insertAll(List<Lesson> lessonList) {
        // A null or empty list returns at once, and null lessons are skipped.
        if (lessonList == null || lessonList.size() == 0) {
            return;
        }
        DbManager dbManager = DbManager.getInstance();
        for (Lesson lesson : lessonList) {
            if (lesson == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("hiragana", lesson.title);
            values.put("english", lesson.content);
            values.put("romaji", lesson.category);
            values.put("kanji", lesson.example);
            // Each row is inserted separately, and a failed row does not stop the remaining ones.
            dbManager.insert(getTableName(), values);
        }
    }
}
