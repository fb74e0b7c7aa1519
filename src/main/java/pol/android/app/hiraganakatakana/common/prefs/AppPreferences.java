/*
 * Singleton over its own preference file, named prefs_AppPreferences, holding the kanji number,
 * the premium flag and the vocab tutorial flag. Missing values read as 0 or false. The kanji
 * number is written with commit, while both flags are written with apply.
 */
package pol.android.app.hiraganakatakana.common.prefs;

import android.content.SharedPreferences;

public class AppPreferences extends BasePreferences {

    private static AppPreferences instance;

    private final String kanjiNumberKey = "key_kanji_number";

    private final String premiumKey = "key_is_premium";

    private final String vocabTutorialKey = "key_is_vocab_options_tutorial_shown";

    private AppPreferences(){}

    public static AppPreferences getInstance() {

        if (instance == null)
            instance = new AppPreferences();

        return instance;
    }

    public int getKanjiNumber() {

        return getPreferences().getInt(kanjiNumberKey, 0);
    }

    public void setKanjiNumber(int number) {

        // commit writes synchronously, so the new number is on disk before this returns.
        getEditor().putInt(kanjiNumberKey, number).commit();
    }

    public boolean isPremiumUnlocked() {
        SharedPreferences pref = getPreferences();
        return pref.getBoolean(premiumKey, false);

    }

    public void setPremiumUnlocked(boolean isPremiumUnlocked) {
        // apply updates the in-memory preferences at once and writes to disk later;
        // PremiumManager's cached flag does not change.
        getEditor().putBoolean(premiumKey, isPremiumUnlocked).apply();
    }

    public boolean hasVocabOptionsTutorialShown() {
        SharedPreferences pref = getPreferences();
        return pref.getBoolean(vocabTutorialKey, false);
    }

    public void markVocabOptionsTutorialShown() {
        getEditor().putBoolean(vocabTutorialKey, true).apply();
    }
}
