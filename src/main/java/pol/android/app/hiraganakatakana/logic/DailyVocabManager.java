/*
 * Loads daily vocabulary from the text assets under data/Daily_Vocab into the japanese_daily_vocab
 * table and queries it back by category. insertDailyVocab parses every line of every file into
 * DailyVocab items and writes them all with a single insertAll call. The file name becomes each
 * item's category, which is the value queryDailyVocab filters on.
 */
package pol.android.app.hiraganakatakana.logic;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.common.App;
import pol.android.app.hiraganakatakana.common.AssetTextReader;
import pol.android.app.hiraganakatakana.database.table.DbManager;
import pol.android.app.hiraganakatakana.database.table.TableFactory;
import pol.android.app.hiraganakatakana.database.table2.DailyVocabTable;
import pol.android.app.hiraganakatakana.model.DailyVocab;

public class DailyVocabManager {
	private final String logTag = "Japanese " + getClass().getSimpleName();

	private DailyVocabTable dailyVocabDao;

	/*
	 * Reads the daily vocabulary asset files and inserts them into the database
	 */
	public void insertDailyVocab(Context context) {

		dailyVocabDao = (DailyVocabTable) TableFactory.getInstance().getTable("japanese_daily_vocab");
		List<DailyVocab> lstVocab = new ArrayList<DailyVocab>();
		List<String> assetFiles = AssetTextReader.getInstance().listAssets(context, "data/Daily_Vocab");

		for (String file : assetFiles) {
			// The files are listed with the context passed in but read through the App context.
			List<String> lines = AssetTextReader.getInstance().readLines(App.getInstance().getContext(),
					"data/Daily_Vocab" + "/" + file);
			for (String line : lines) {
				// Each line needs at least three comma-separated fields, trimmed, in the order
				// hiragana, romaji, english, plus an optional fourth for kanji; for example "a, b,
				// c" gives kanji null, and fields after the fourth are ignored.
				String[] parsedLine = line.split(",");
				String hiragana = parsedLine[0].trim();
				String romaji = parsedLine[1].trim();
				String english = parsedLine[2].trim();
				String kanji = null;
				if (parsedLine.length > 3) {
					kanji = parsedLine[3].trim();
				}

				DailyVocab item = new DailyVocab();
				item.hiragana = hiragana;
				item.romaji = romaji;
				item.english = english;
				item.kanji = kanji;
				item.category = file;

				lstVocab.add(item);
			}
		}
		dailyVocabDao.insertAll(lstVocab);
	}

	/**
	 * The returned cursor is left open for the caller to close.
	 */
	public Cursor queryDailyVocab(String category) {
		DbManager.getInstance();
		DailyVocabTable dao = (DailyVocabTable) TableFactory.getInstance().getTable("japanese_daily_vocab");
		return dao.queryByCategory(category);
	}

}
