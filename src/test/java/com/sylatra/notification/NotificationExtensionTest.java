/*
 * Loads the extension as the AIR host would before each test, then checks subscribe and
 * unsubscribe through Robolectric's shadow alarm and notification services. Subscribing must
 * schedule a repeating wakeup alarm every five minutes whose broadcast resolves to
 * NotificationBroadcastReceiver, and unsubscribing must leave no alarm. The polling tests start a
 * one-connection server on loopback, fire the alarm by hand, and check what gets posted from its
 * JSON answer. Every test uses the id "news", and each ends by unsubscribing it.
 */
package com.sylatra.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

import air.com.permay.ihome.AppEntry;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/** Loads the extension as AIR does and calls its context's functions by name. */
@RunWith(RobolectricTestRunner.class)
public class NotificationExtensionTest {
	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;
	private ShadowAlarmManager alarms;

	@Before
	public void load() {
		activity = Robolectric.buildActivity(AppEntry.class).setup().get();
		NotificationExtension extension = new NotificationExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
		// Alarms that subscribe schedules show up on this shadow of the activity's AlarmManager.
		alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	@After
	public void unsubscribe() {
		// Runs after every test, including those that never subscribed or whose subscribe
		// scheduled nothing.
		call("unsubscribe", new FREObject("news"));
	}

	private void call(String name, FREObject... args) {
		functions.get(name).call(context, args);
	}

	@Test
	public void subscribeSchedulesTheRepeatingAlarmForTheReceiver() {
		call("subscribe", new FREObject("news"), new FREObject("localhost"), new FREObject(9000));
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		// 5 * 60 * 1000 = 300000 ms, the five-minute polling interval.
		assertEquals(5 * 60 * 1000, alarm.getIntervalMs());
		ShadowPendingIntent operation = shadowOf(alarm.operation);
		assertTrue(operation.isBroadcastIntent());
		// Resolving the saved intent against the manifest shows the broadcast reaches the
		// extension's own receiver, not just that it is a broadcast.
		List<ResolveInfo> receivers = activity.getPackageManager().queryBroadcastReceivers(operation.getSavedIntent(), 0);
		assertEquals(NotificationBroadcastReceiver.class.getName(), receivers.get(0).activityInfo.name);
	}

	@Test
	public void subscribeWithThePortAsAStringSchedulesNothing() {
		// The FREObject stub holds "9000" as a String, so reading it as an int throws; the test
		// expects subscribe to give up before scheduling.
		call("subscribe", new FREObject("news"), new FREObject("localhost"), new FREObject("9000"));
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void unsubscribeCancelsTheAlarm() {
		call("subscribe", new FREObject("news"), new FREObject("localhost"), new FREObject(9000));
		call("unsubscribe", new FREObject("news"));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	/** Subscribes to a server on loopback that answers one line (none if null), fires the alarm and returns what was posted. */
	private List<Notification> poll(final String answer) throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 1 suffices for the single
		// connection one alarm makes.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// A one-slot array lets the server thread hand back the first line it read, which should
		// be the subscribed id.
		final String[] asked = new String[1];
		Thread serverThread = new Thread(new Runnable() {
			public void run() {
				try (Socket socket = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					asked[0] = in.readLine();
					if (answer != null) {
						new PrintWriter(socket.getOutputStream(), true).println(answer);
					}
					// Reads until the client closes its side, so the server does not close the
					// socket while the client may still be reading.
					while (in.read() != -1) {
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		serverThread.start();
		call("subscribe", new FREObject("news"), new FREObject(InetAddress.getLoopbackAddress().getHostAddress()), new FREObject(server.getLocalPort()));
		// Fires the alarm as the device would; idling the main looper then delivers the broadcast
		// that starts the poll.
		alarms.peekNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		// Bounded joins keep a broken poll from hanging the suite; the server socket is closed
		// even if no client ever connected.
		serverThread.join(20000);
		server.close();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("Notification Subscribe Thread")) {
				thread.join(20000);
			}
		}
		assertEquals("news", asked[0]);
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * ret 0 with two title/body pairs, which the tests expect to be posted in this order.
	 */
	private static final String TWO_NOTIFICATIONS = "{\"ret\":0,\"notifications\":[{\"title\":\"Door\",\"body\":\"Front door opened\"},{\"title\":\"Light\",\"body\":\"Hall light on\"}]}";

	@Test
	public void theAlarmPostsEachNotificationTheServerAnswers() throws Exception {
		List<Notification> posted = poll(TWO_NOTIFICATIONS);
		assertEquals(2, posted.size());
		for (int i = 0; i < 2; i++) {
			Notification notification = posted.get(i);
			assertEquals(new String[] {"Door", "Light"}[i], shadowOf(notification).getContentTitle());
			assertEquals(new String[] {"Front door opened", "Hall light on"}[i], shadowOf(notification).getContentText());
			// Each notification must clear itself when tapped and open AppEntry, the app's entry
			// activity.
			assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
			Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
			assertEquals(AppEntry.class.getName(), opens.getComponent().getClassName());
		}
	}

	@Test
	public void anAnswerWhoseRetIsNotZeroPostsNothing() throws Exception {
		assertTrue(poll("{\"ret\":1}").isEmpty());
	}

	@Test
	public void aPollThatFailsLeavesTheNextAlarmPolling() throws Exception {
		// "[]" is not the expected object, and null makes the server close without answering;
		// neither failure may stop a later subscribe and alarm from polling, so the third poll
		// still posts exactly two.
		poll("[]");
		poll(null);
		assertEquals(2, poll(TWO_NOTIFICATIONS).size());
	}
}
