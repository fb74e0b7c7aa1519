/*
 * Drives the daily kanji alarm by hand. One launch schedules it, each send of its PendingIntent
 * must post exactly one notification with the next kanji, and tapping the first notification must
 * reopen StartActivity with that kanji shown.
 */
package pol.android.app.hiraganakatakana.logic;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.ui.StartActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class KanjiNotificationTest extends AppTest {

    @Test
    public void eachAlarmPostsTheNextKanjiWhichOpensTheStartScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Finishing the screen leaves only the scheduled alarm; peekNextScheduledAlarm returns
        // null if none was set, and the test then fails here.
        start().finish();
        PendingIntent alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        Notification first = null;
        // Six sends over five kanji: the sixth repeats "sun", so the sequence wraps after five.
        for (String english : List.of("sun", "moon", "tree", "water", "fire", "sun")) {
            // Clearing first means a count of one proves exactly one post per alarm.
            manager.cancelAll();
            alarm.send();
            idle();
            assertEquals(1, notifications.size());
            Notification notification = notifications.getAllNotifications().get(0);
            assertEquals("Today's Kanji", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(english, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            if (first == null) first = notification;
        }

        // The saved intent is the one built by createKanjiIntent, so this opens the screen as a
        // tap on the notification would.
        StartActivity opened = start(shadowOf(first.contentIntent).getSavedIntent());
        assertEquals("日  nichi  sun\nJLPT N5 #1", ((TextView) opened.findViewById(R.id.txt_kanji_of_the_day)).getText().toString());
    }
}
