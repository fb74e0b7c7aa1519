/*
 * Checks the start screen. It must open on Learn, and each bottom button must switch the fragment
 * holder to its own section. The seeded tables must keep their row counts across a restart, so
 * data is loaded only once. The one daily kanji alarm must be set at the saved hour and minute
 * within the next day, and pressing back twice must close the app.
 */
package pol.android.app.hiraganakatakana.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.database.table.DbManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTest {

    private static Class<?> section(StartActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentholder).getClass();
    }

    @Test
    public void startsOnLearnAndEachButtonOpensItsSection() {
        StartActivity activity = start();
        assertEquals(LearnFragment.class, section(activity));
        // Buttons and sections pair by index. Learn is clicked last, so the loop also checks the
        // way back to Learn.
        int[] buttons = {R.id.btn_test, R.id.btn_kanji, R.id.btn_daily_vocab, R.id.btn_nearby_classes, R.id.btn_learn};
        Class<?>[] sections = {TestTabsFragment.class, KanjiFragment.class, DailyVocabOptionsFragment.class,
                MapFragment.class, LearnFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertEquals(sections[i], section(activity));
        }
    }

    @Test
    public void loadsTheDataOnceAcrossRestarts() {
        // A second start must not load the data again, so the counts stay at 20, 24 and 104 rather
        // than doubling.
        start().finish();
        start();
        String[] tables = {"japanese_lessons", "japanese_kanji", "japanese_daily_vocab"};
        long[] rows = {20, 24, 104};
        for (int i = 0; i < tables.length; i++)
            assertEquals(tables[i], rows[i], DatabaseUtils.queryNumEntries(DbManager.getInstance().getReadableDatabase(), tables[i]));
    }

    @Test
    public void schedulesTheDailyAlarmAtTheSavedTime() {
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // With no saved time the alarm uses the int_kanji_hour resource and minute 0.
        assertNextAlarmAt(alarms, RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.int_kanji_hour), 0);

        // a saved time that is still to come keeps its minute
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24;
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs_KanjiNotificationPreferences", Context.MODE_PRIVATE).edit()
                .putInt("key_kanji_notification_time_hour", hour).putInt("key_kanji_notification_time_min", 30).commit();
        start();
        // Still one alarm after the second start, so scheduling replaces the earlier alarm rather
        // than adding one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertNextAlarmAt(alarms, hour, 30);
    }

    private static void assertNextAlarmAt(ShadowAlarmManager alarms, int hour, int minute) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        long at = alarm.triggerAtTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(at);
        assertEquals(hour, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, calendar.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger must lie within the next 24 hours. A time already past today must therefore
        // move to tomorrow.
        assertTrue(at > now && at <= now + AlarmManager.INTERVAL_DAY);
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void backTwiceCloses() {
        StartActivity activity = start();
        activity.onBackPressed();
        // The first press only warns with a toast; the second press closes the app.
        assertEquals("Press again to close", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
