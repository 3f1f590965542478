/*
 * Native-extension function that reads a notification id, a host and a port from its arguments and
 * registers them with the shared SubscribeManager, which arms the polling alarm. Errors raised
 * while reading the arguments or registering are printed and swallowed.
 */
package com.sylatra.notification;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class SubscribeFunction implements FREFunction{
	/**
	 * Never assigned, so call always returns null.
	 */
	private FREObject result;

	public SubscribeFunction() {
	}
	
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Activity activity = context.getActivity();
			Context ctx = activity.getApplicationContext();
			// Arguments are read by position: 0 is the id string, 1 is the host string, and 2 is
			// the port int.
			String notificationId = args[0].getAsString();
			String host = args[1].getAsString();
			int port = args[2].getAsInt();
			SubscribeManager.singleton().add(notificationId, host, port, ctx, activity);
			Log.d("SubscribeFunction", notificationId + " " + host + " " +port);
		}catch(IllegalStateException e){
			e.printStackTrace();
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
