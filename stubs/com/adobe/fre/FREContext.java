package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the AIR runtime's FREContext: the context that an extension hands the runtime,
 * which asks it for its functions by name. The host gives it the app's activity with setActivity.
 */
public abstract class FREContext {
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Only this stub has setActivity; in AIR the runtime supplies the activity itself.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
