/*
 * Reads the daily notification time from its own preference file. The hour defaults to the
 * int_kanji_hour integer resource and the minute defaults to 0.
 */
package pol.android.app.hiraganakatakana.common.prefs;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.App;

public class KanjiNotificationPreferences extends BasePreferences {

    private final String enableKey = "key_kanji_notification_enable";

    private static KanjiNotificationPreferences instance;
    private final String hourKey = "key_kanji_notification_time_hour";

    private final String minuteKey = "key_kanji_notification_time_min";


    private KanjiNotificationPreferences() {

    }

    public static KanjiNotificationPreferences getInstance() {

        if (instance == null) {

            instance = new KanjiNotificationPreferences();
        }

        return instance;
    }

    public int getHour() {

        return getPreferences().getInt(hourKey, App.getInstance().getContext().getResources().getInteger(R.integer.int_kanji_hour));
    }

    public int getMinute() {

        return getPreferences().getInt(minuteKey, 0);
    }
}
