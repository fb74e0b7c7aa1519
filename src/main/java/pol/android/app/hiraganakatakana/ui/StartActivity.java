/*
 * Sets up the launcher screen once per creation: it wires the five section buttons, fills the
 * database on the first run only, schedules the daily alarm and shows a starting section.
 * createKanjiIntent and showKanji share the KEY_ extras, so a notification built with the first is
 * read back by the second when the screen opens. onClick then swaps the section fragment and logs
 * each choice through trackAction.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.AlarmScheduler;
import pol.android.app.hiraganakatakana.common.prefs.BasePreferences;
import pol.android.app.hiraganakatakana.database.table.DbManager;
import pol.android.app.hiraganakatakana.logic.DailyVocabManager;
import pol.android.app.hiraganakatakana.logic.KanjiManager;
import pol.android.app.hiraganakatakana.logic.LessonManager;

/**
 * The launcher screen: one button for each section, shown in fragmentholder. On the first start
 * it loads the asset data into the database, and every start schedules the daily kanji alarm.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These key strings must stay the same in createKanjiIntent and showKanji, or the kanji line
     * stays hidden.
     */
    private static final String KEY_ENGLISH = "key_english";
    private static final String KEY_KANJI = "key_kanji";
    private static final String KEY_ROMAJI = "key_romaji";
    private static final String KEY_NUMBER = "key_number";
    private static final String KEY_CATEGORY = "key_category";

    /**
     * The intent that the daily kanji notification opens: this screen, showing that kanji.
     */
    public static Intent createKanjiIntent(Context context, String english, String kanji, String romaji,
                                           String number, String category) {
        // Every value travels as a string, the number included; the tests pass category "JLPT N5"
        // and number "1".
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(KEY_ENGLISH, english);
        intent.putExtra(KEY_KANJI, kanji);
        intent.putExtra(KEY_ROMAJI, romaji);
        intent.putExtra(KEY_NUMBER, number);
        intent.putExtra(KEY_CATEGORY, category);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_learn).setOnClickListener(this);
        findViewById(R.id.btn_test).setOnClickListener(this);
        findViewById(R.id.btn_kanji).setOnClickListener(this);
        findViewById(R.id.btn_daily_vocab).setOnClickListener(this);
        findViewById(R.id.btn_nearby_classes).setOnClickListener(this);

        // Opening the database first lets an upgrade clear the data-inserted flag before it is read.
        DbManager.getInstance().getWritableDatabase();
        // The flag makes the asset import run once per install; it is set only after all three
        // inserts return, so if one throws, the next start repeats all three.
        BasePreferences prefs = BasePreferences.getInstance();
        if (!prefs.isDataInserted()) {
            new LessonManager().insertLessons(this);
            new KanjiManager().insertKanji(this);
            new DailyVocabManager().insertDailyVocab(this);
            prefs.setDataInserted(true);
        }

        // Runs on every creation, not only on the first run.
        new AlarmScheduler().scheduleDailyAlarm(this);

        // On recreation the fragment manager restores the section that was showing, so Learn is
        // added only on a fresh start.
        if (savedInstanceState == null)
            replaceFragment(new LearnFragment());
        showKanji(getIntent());
    }

    /**
     * Shows the kanji that the notification's intent carries; an intent without one hides it.
     */
    private void showKanji(Intent intent) {
        // For the extras 日, nichi, sun, JLPT N5 and 1, the text becomes "日  nichi  sun" above
        // "JLPT N5 #1".
        TextView kanjiView = findViewById(R.id.txt_kanji_of_the_day);
        String kanji = intent.getStringExtra(KEY_KANJI);
        kanjiView.setVisibility(kanji == null ? View.GONE : View.VISIBLE);
        kanjiView.setText(kanji + "  " + intent.getStringExtra(KEY_ROMAJI) + "  " + intent.getStringExtra(KEY_ENGLISH)
                + "\n" + intent.getStringExtra(KEY_CATEGORY) + " #" + intent.getStringExtra(KEY_NUMBER));
    }

    @Override
    public void onClick(View view) {
        // Each button first logs its action name, which the tests find as an event hit with
        // category Action on screen StartActivity, then replaces the shown section; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_learn:
                trackAction("Learn");
                replaceFragment(new LearnFragment());
                break;
            case R.id.btn_test:
                trackAction("Test");
                replaceFragment(new TestTabsFragment());
                break;
            case R.id.btn_kanji:
                trackAction("Kanji");
                replaceFragment(new KanjiFragment());
                break;
            case R.id.btn_daily_vocab:
                trackAction("Daily vocabulary");
                replaceFragment(new DailyVocabOptionsFragment());
                break;
            case R.id.btn_nearby_classes:
                trackAction("Nearby classes");
                replaceFragment(new MapFragment());
                break;
        }
    }
}
