/*
 * Drives the extension by hand under Robolectric, doing the AIR host's part, with a real id, host
 * and port read from system properties. It builds the entry activity, loads the extension and its
 * context, and calls subscribe. It then fires the scheduled alarm itself, waits for the polling
 * thread, and prints each posted notification with the activity it opens. Finally it calls
 * unsubscribe and prints how many alarms remain. Nothing is asserted; the output is for a person
 * to read.
 */
package air.com.permay.ihome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sylatra.notification.NotificationExtension;

/**
 * Not a test: does the part of the AIR host, which can't be had here, under Robolectric.
 * mvn -q test -Dtest=AirHostExample -Dnotification.id=ID -Dnotification.host=HOST -Dnotification.port=PORT
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(AppEntry.class).setup().get();
		FREExtension extension = new NotificationExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		// The activity is handed over before any function is called, as the AIR host does; the
		// alarm and notification services below also come from it.
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		FREObject id = new FREObject(System.getProperty("notification.id"));
		// The port goes over as an int, because a String port makes subscribe schedule nothing;
		// parseInt throws if notification.port is missing or not a number.
		functions.get("subscribe").call(context, new FREObject[] {id, new FREObject(System.getProperty("notification.host")),
				new FREObject(Integer.parseInt(System.getProperty("notification.port")))});

		// the device fires the alarm five minutes later
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		alarms.peekNextScheduledAlarm().operation.send();
		// send only queues the broadcast, and idling the main looper delivers it so the receiver
		// can start the poll.
		shadowOf(Looper.getMainLooper()).idle();
		// The poll thread is found by its name, and each join is capped at five seconds so an
		// unreachable server can't hang the run.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("Notification Subscribe Thread")) {
				thread.join(5000);
			}
		}
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
			ShadowNotification posted = shadowOf(notification);
			System.out.println("notification: " + posted.getContentTitle() + " | " + posted.getContentText() + " | opens "
					+ shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}

		functions.get("unsubscribe").call(context, new FREObject[] {id});
		System.out.println("alarms still scheduled: " + alarms.getScheduledAlarms().size());
	}
}
