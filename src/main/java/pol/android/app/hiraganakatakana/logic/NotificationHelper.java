/*
 * Builds and posts an auto-cancelling notification with a fixed title, the given text, and a tap
 * action that starts the given activity intent. getInstance creates one instance on first use and
 * returns it on every later call.
 */
package pol.android.app.hiraganakatakana.logic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.App;

/**
 * Shows the kanji notification.
 */
public class NotificationHelper {

	private static NotificationHelper instance;

	public static NotificationHelper getInstance() {
		if (instance == null) {
			instance = new NotificationHelper();
		}
		return instance;
	}

	private NotificationHelper() {
	}
	
	public void showNotification(Context ctx, String text, Intent intent){
		
	 App app = App.getInstance(); 
	 
	 // Request code 0 with FLAG_UPDATE_CURRENT means that a later call with a matching intent
	 // reuses the same PendingIntent and replaces its extras.
	 PendingIntent pendingIntent = PendingIntent.getActivity(ctx,
	 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
	 
	 // Vibration waits 1000 ms and then vibrates for 500 ms, and the red light blinks 3000 ms on
	 // and 3000 ms off.
	 NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx)
	   .setContentIntent(pendingIntent)
	   .setContentTitle("Today's Kanji")
	   .setContentText(text)
	   .setSmallIcon(R.drawable.zen1)
	   .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(),R.drawable.ic_launcher))
	   .setVibrate(new long[] {1000, 500}) 
	   .setLights(Color.RED, 3000, 3000); 
	  
	 Notification notifier = notificationBuilder.build();
	 notifier.flags |=  Notification.FLAG_AUTO_CANCEL;

	 NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE); 
	 // ids repeat, so a newer notification may replace an older one
	 int idd = (int) System.currentTimeMillis() % 10;
	 // The cast binds before % 10, so the truncated time can be negative and idd falls between -9
	 // and 9; a truncated value of -1234 gives -4.
	 manager.notify(idd, notifier);
	}
}
