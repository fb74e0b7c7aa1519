/*
 * Loads lesson rows from the text assets under data/Lessons into the japanese_lessons table and
 * reads them back as question and answer pairs. insertLessons parses every line of every file into
 * Lesson objects and writes them all with a single insertAll call. queryLessons gets a cursor over
 * the two named columns from LessonTable.queryRandom and turns each row into a KanaPair.
 */
package pol.android.app.hiraganakatakana.logic;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.common.App;
import pol.android.app.hiraganakatakana.common.AssetTextReader;
import pol.android.app.hiraganakatakana.database.table.DbManager;
import pol.android.app.hiraganakatakana.database.table.TableFactory;
import pol.android.app.hiraganakatakana.database.table2.LessonTable;
import pol.android.app.hiraganakatakana.model.KanaPair;
import pol.android.app.hiraganakatakana.model.Lesson;

public class LessonManager {

	private final String logTag = "Japanese " + getClass().getSimpleName();

	private LessonTable lessonDao;

	/*
	 * Reads the lesson asset files and inserts them into the database
	 */
	public void insertLessons(Context context) {

		lessonDao = (LessonTable) TableFactory.getInstance().getTable("japanese_lessons");
		List<Lesson> lstlesson = new ArrayList<Lesson>();
		List<String> assetFiles = AssetTextReader.getInstance().listAssets(context, "data/Lessons");

		for (String file : assetFiles) {
			List<String> lines = AssetTextReader.getInstance().readLines(App.getInstance().getContext(),
					"data/Lessons" + "/" + file);
			for (String line : lines) {
				// Each line needs at least three fields, untrimmed, as title, category and
				// content. A fourth field becomes the example, which otherwise stays null, and any
				// later fields are ignored.
				String parsedLine[] = line.split(",");

				String title = parsedLine[0];
				String category = parsedLine[1];
				String content = parsedLine[2];
				String example = null;
				if (parsedLine.length > 3) {
					example = parsedLine[3];
				}

				Lesson lesson = new Lesson();
				lesson.title = title;
				lesson.category = category;
				lesson.content = content;
				lesson.example = example;
				lstlesson.add(lesson);
			}
		}
		lessonDao.insertAll(lstlesson);
		Log.v(logTag, "lessons Inserted");
	}

	public List<KanaPair> queryLessons(String questionColumn, String answerColumn) {
		DbManager.getInstance();
		LessonTable dao = (LessonTable) TableFactory.getInstance().getTable("japanese_lessons");
		Cursor cursor = dao.queryRandom(questionColumn, answerColumn);
		List<KanaPair> lessonPair = new ArrayList<KanaPair>();
		// A null cursor gives an empty list.
		if (cursor != null) {
			if (cursor.isAfterLast()) {
				cursor.moveToFirst();
			}
			KanaPair currentLesson = null;
			while (cursor.moveToNext()) {
				// Column 0 is the question and column 1 the answer, both trimmed; a null in either
				// column throws NullPointerException.
				currentLesson = new KanaPair(cursor.getString(0).trim(), cursor.getString(1).trim());
				lessonPair.add(currentLesson);
			}
			// The cursor is closed here, unlike the one from queryDailyVocab, so callers get only
			// the list.
			if (!cursor.isClosed())
				cursor.close();
		}
		return lessonPair;

	}

}
