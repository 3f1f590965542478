package com.sylatra.notification;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
