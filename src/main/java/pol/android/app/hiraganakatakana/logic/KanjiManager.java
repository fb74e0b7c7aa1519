/*
 * Loads kanji rows from the text assets under data/Kanji into the japanese_kanji table and shows
 * one kanji at a time from the kanji_all asset as a notification. showNextKanji keeps a running
 * position in AppPreferences. It reads the line at that position, advances the stored position and
 * passes the line's five fields to StartActivity.createKanjiIntent and NotificationHelper.
 * KanjiReceiver runs showNextKanji with a fresh KanjiManager on each broadcast it receives.
 */
package pol.android.app.hiraganakatakana.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.common.App;
import pol.android.app.hiraganakatakana.common.AppLog;
import pol.android.app.hiraganakatakana.common.AssetTextReader;
import pol.android.app.hiraganakatakana.common.prefs.AppPreferences;
import pol.android.app.hiraganakatakana.database.table.TableFactory;
import pol.android.app.hiraganakatakana.database.table2.KanjiTable;
import pol.android.app.hiraganakatakana.model.Kanji;
import pol.android.app.hiraganakatakana.ui.StartActivity;

public class KanjiManager {
	
	private final String logTag = "Japanese " + getClass().getSimpleName();
	/**
	 * These hold the fields of the last kanji_all line read by showNextKanji and are overwritten
	 * on each call.
	 */
	String english,kanji,romaji,number,category;
	
	private KanjiTable kanjiDao;
	
	/*
	 * Reads the kanji asset files and inserts them into the database
	 */
	public void insertKanji(Context context){
		
		kanjiDao = (KanjiTable) TableFactory.getInstance().getTable("japanese_kanji");
		List<Kanji> lstKanji = new ArrayList<Kanji>();
		List<String> assetFiles = AssetTextReader.getInstance().listAssets(context,"data/Kanji");
		
		// Every file under data/Kanji but kanji_all, whose fields are in another order, is read, and
		// all rows are collected and inserted in a single insertAll call.
		for(String file: assetFiles){
			if("kanji_all".equals(file))
				continue;
			List<String> lines = AssetTextReader.getInstance().readLines(App.getInstance().getContext(), "data/Kanji" + "/" + file);
			for(String line:lines){
				// Each line needs at least five comma-separated fields, taken untrimmed in the
				// order radical, meaning, onyomi, kunyomi, example; extra fields are ignored, and
				// fewer throw ArrayIndexOutOfBoundsException.
				String[] parsedLine = line.split(",");
				String kanjiRadical = parsedLine[0];
				String meaning = parsedLine[1];
				String onyomi = parsedLine[2];
				String kunyomi = parsedLine[3];
				String example = parsedLine[4];
				
				Kanji kanji = new Kanji();
				kanji.kanjiRadical = kanjiRadical;
				kanji.meaning = meaning;
				kanji.onyomi = onyomi;
				kanji.kunyomi = kunyomi;
				kanji.example = example;
				
				lstKanji.add(kanji);
			}
		}
		
		kanjiDao.insertAll(lstKanji);
		Log.v(logTag, "kanji Inserted");
	}
	
	/*
	 * Shows the next kanji of kanji_all as a notification and stores the position of the following one
	 */
	public void showNextKanji(Context context){
		kanjiDao = (KanjiTable) TableFactory.getInstance().getTable("japanese_kanji");
		List<String> kanjiJlptDataSet;
		String[] parsedLine;
		kanjiJlptDataSet = AssetTextReader.getInstance().readLines(App.getInstance().getContext(),"data/Kanji" + "/" + "kanji_all");
		AppPreferences pref = AppPreferences.getInstance();
		int kanjCount = pref.getKanjiNumber();
		if(kanjCount >= kanjiJlptDataSet.size())
			kanjCount = 0;
		// In kanji_all the fields are english, kanji, romaji, number and category, which is not
		// the layout of the other kanji files.
		parsedLine = kanjiJlptDataSet.get(kanjCount).split(",");
		
		english = parsedLine[0];
		kanji = parsedLine[1];
		romaji = parsedLine[2];
		number = parsedLine[3];
		category = parsedLine[4];
		// The next position is saved before the intent and notification are built, so a failure
		// after this point still advances to the next line.
		pref.setKanjiNumber(++kanjCount);
		Intent kanjiIntent = StartActivity.createKanjiIntent(context,english, kanji,romaji, number,category);
			NotificationHelper.getInstance().showNotification(context,english ,kanjiIntent);
	}	
		

	
	public static class KanjiReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			AppLog.logDebug("Japaneses_KanjiReceiver", "Kanji Alarm received ");
			new KanjiManager().showNextKanji(context);
			
		}

	}
			
	}
