package com.sylatra.notification;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

/**
 * 
 * This class is the FREContext of the extension: it hands AIR the functions that ActionScript calls.
 *
 */
public class NotificationContext extends FREContext {

	/**
	 * A new map on each call; the keys are the names ActionScript calls, so renaming one breaks
	 * its callers.
	 */
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("subscribe", new SubscribeFunction());
		functions.put("unsubscribe", new UnsubscribeFunction());
		return functions;
	}

	public void dispose() {
	}
}
