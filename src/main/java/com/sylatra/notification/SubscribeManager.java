/*
 * Keeps notification subscriptions and polls each subscriber's server on a repeating alarm. The
 * add method stores the host, port, context and activity in parallel maps keyed by notification
 * id, then arms a five-minute AlarmManager repeat. The broadcast receiver calls onAlarm, which
 * starts a ServiceWorker thread unless one is still alive. The worker connects to each server,
 * sends the id as one line, reads one JSON line back and posts an Android notification for each
 * entry listed. The remove method drops an id from every map and cancels the alarm only for the
 * last entry.
 */
package com.sylatra.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SubscribeManager {
	/**
	 * Created on the first singleton call and shared by the receiver and the extension function.
	 */
	private static SubscribeManager _instance;
	/**
	 * Static id passed to NotificationManager, increased after each post so earlier notifications
	 * are not replaced.
	 */
	private static int _notificationIdx = 0;
	private Map<String, PendingIntent> _alarmSenders;
	private Map<String, Activity> _alarmActivities;
	private Map<String, Context> _alarmContexts;
	private Map<String, String> _alarmServers;
	private Map<String, Integer> _alarmPorts;
	/**
	 * Thread of the current polling pass; onAlarm checks it, and the worker resets it to null when
	 * finished.
	 */
	private Thread _thread ;
	public static SubscribeManager singleton(){
		if( _instance == null){
			_instance = new SubscribeManager();
		}
		return _instance;
	}
	
	public SubscribeManager(){
		_alarmSenders = new ConcurrentHashMap<String, PendingIntent>();
		_alarmActivities = new ConcurrentHashMap<String, Activity>();
		_alarmContexts = new ConcurrentHashMap<String, Context>();
		_alarmServers = new ConcurrentHashMap<String, String>();
		_alarmPorts = new ConcurrentHashMap<String, Integer>();
	}
	
	public void add(String notificationId, String host, int port, Context appContext,  Activity activity){
		// A repeated add for the same id keeps its PendingIntent and only updates the other four
		// maps.
		PendingIntent alarmSender = _alarmSenders.get(notificationId);
		if( alarmSender == null){
			//create pending intent with broadcast receiver entry
			Intent intent = new Intent("com.sylatra.notification.notificationBroadcastReceiver");
			// Every id uses the same action and request code 0, so all ids get equal
			// PendingIntents and share one system alarm.
			alarmSender = PendingIntent.getBroadcast(appContext, 0, intent, 0);
			_alarmSenders.put(notificationId, alarmSender);
		}
		
		_alarmActivities.put(notificationId, activity);
		_alarmContexts.put(notificationId, appContext);
		_alarmServers.put(notificationId, host);
		_alarmPorts.put(notificationId, port);
		
		AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		// The interval is 60*5*1000 = 300000 ms, five minutes, and the first trigger is now.
		// Arming an equal PendingIntent replaces the earlier alarm.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() , 60 * 5 * 1000 ,  alarmSender);
	}
	
	public void remove(String notificationId){
		PendingIntent alarmSender = _alarmSenders.get(notificationId);
		if( alarmSender != null){
			Activity activity = _alarmActivities.get(notificationId);
			// Cancels only for the last subscription, because the shared alarm also drives polling
			// for every other id.
			if( activity != null && _alarmSenders.size() == 1){
				AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
				am.cancel(alarmSender);	
			}
			_alarmSenders.remove(notificationId);
			_alarmActivities.remove(notificationId);
			_alarmContexts.remove(notificationId);
			_alarmServers.remove(notificationId);
			_alarmPorts.remove(notificationId);
		}
	}
	
	public void onAlarm(){
		Thread thread = _thread;
		// Alarms that fire during a slow pass start no second worker; they are skipped.
		if( thread == null || !thread.isAlive()){
			_thread = new Thread(null, new ServiceWorker(), "Notification Subscribe Thread");
			_thread.start();
		}
	}
	
	class ServiceWorker implements Runnable{

		public void run() {
			if(BuildConfig.DEBUG){
				Log.d("ServiceWorker", "run");
			}
			// Servers are contacted one after another on this thread, and ids added or removed
			// mid-pass may or may not be seen.
			for(Map.Entry<String,String> entry : _alarmServers.entrySet()) {
				String notificationId = entry.getKey();
				String host = entry.getValue();
				int port = _alarmPorts.get(notificationId);
				Activity activity = _alarmActivities.get(notificationId);
				Context appContext = _alarmContexts.get(notificationId);
				try {
					Socket socket = new Socket(host, port);
					// Reads block at most ten seconds; a timeout arrives as an IOException, and
					// the loop moves on to the next id.
					socket.setSoTimeout(10 * 1000);
					PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
					out.println(notificationId);
					BufferedReader input =  new BufferedReader(new InputStreamReader(socket.getInputStream()));
					String resp = null;
					try {
						// Only the first reply line is read; if the server closes without sending
						// data, the result is null and nothing is posted.
						resp = input.readLine();
						if(BuildConfig.DEBUG){
							Log.d("ServiceWorker", "get notification " + notificationId + " resp " + resp);
						}
						if( resp != null){
							// Expected shape is
							// {"ret":0,"notifications":[{"title":..,"body":..}]}; a nonzero ret
							// posts nothing.
							JSONObject jobj = (JSONObject)new JSONTokener(resp).nextValue();
							int ret = jobj.getInt("ret");
							if( ret == 0){
								JSONArray array = jobj.getJSONArray("notifications");
								int size = array.length();
								for( int i = 0; i < size; i++){
									JSONObject notification = array.getJSONObject(i);
									String title = notification.getString("title");
									String body = notification.getString("body");
									NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
									// Tapping opens the package name plus ".AppEntry". If that
									// class is missing, ClassNotFoundException skips the rest of
									// this reply.
									Intent notificationIntent = new Intent(appContext, Class.forName(appContext.getPackageName() + ".AppEntry"));
									PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
    								int icon = activity.getBaseContext().getResources().getIdentifier("icon", "drawable", activity.getBaseContext().getPackageName());
    								Notification noti = new Notification(icon, title, System.currentTimeMillis());
									noti.flags |= Notification.FLAG_AUTO_CANCEL;
    								noti.setLatestEventInfo(appContext, title, body, contentIntent); 
    								notificationManager.notify(_notificationIdx++, noti);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} finally {
						// Closes the socket whether parsing succeeds or throws.
						socket.close();
					}
				} catch (UnknownHostException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			_thread = null;
		}
		
	}
}
