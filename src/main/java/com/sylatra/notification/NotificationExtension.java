package com.sylatra.notification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 
 * This is class implements a FREExtension interface of AIR native extension.
 *
 */
public class NotificationExtension implements FREExtension {


	public FREContext createContext(String context) {
		// A new NotificationContext is returned on every call; the context name is ignored.
		return new NotificationContext();
	}

	public void dispose() {		
	}

	public void initialize() {		
	}
}
