/*
 * Base for preference wrappers: each subclass instance reads and writes a private
 * SharedPreferences file named after its own class. getEditor starts a new editor on each call, so
 * each setter saves its own single change.
 */
package pol.android.app.hiraganakatakana.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import pol.android.app.hiraganakatakana.common.App;

public class BasePreferences {

    private static BasePreferences instance;

    public final String prefsName;

    private final String dataInsertedKey = "KEY_Data_Inserted";

    public BasePreferences() {

        // Uses the runtime class, so AppPreferences stores to prefs_AppPreferences; the
        // data-inserted flag is therefore kept separately in each subclass's file.
        prefsName = "prefs_" + getClass().getSimpleName();
    }

    public static BasePreferences getInstance() {

        if (instance == null) {

            instance = new BasePreferences();
        }

        return instance;
    }

    public SharedPreferences getPreferences() {

        // Looks the file up again on each call, through App's application context.
        return App.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {

        return getPreferences().edit();
    }

    public void setDataInserted(boolean inserted) {

        getEditor().putBoolean(dataInsertedKey, inserted).commit();
    }

    public boolean isDataInserted() {

        return getPreferences().getBoolean(dataInsertedKey, false);
    }
}
