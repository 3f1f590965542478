/*
 * Forwards every broadcast it receives to the shared SubscribeManager's onAlarm, which starts a
 * polling thread if none is running.
 */
package com.sylatra.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctx, Intent intent) {
		SubscribeManager.singleton().onAlarm();
	}


}
