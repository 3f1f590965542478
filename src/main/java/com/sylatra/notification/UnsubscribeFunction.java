/*
 * Handles the ActionScript "unsubscribe" call by reading the notification id from the first
 * argument and removing it from the shared SubscribeManager singleton.
 */
package com.sylatra.notification;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class UnsubscribeFunction implements FREFunction{
	private FREObject result;

	public UnsubscribeFunction() {
	}
	
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			// If the argument is not a String, this throws before remove runs, so nothing is
			// removed; the exception is only printed and the call still returns.
			String notificationId = args[0].getAsString();
			SubscribeManager.singleton().remove(notificationId);
			Log.d("UnsubscribeFunction", notificationId);
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		return result;
	}

}
