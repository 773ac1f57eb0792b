/*
 * Writes log lines under one tag: warnings, errors and debug text.
 */
package com.sollatro.lib.utils;

import android.util.Log;

public class Logger {

	private static final String TAG = "sollatro";

	public static void log(Throwable e) {
		Log.w(TAG, e);
	}

	public static void error(Throwable e) {
		Log.e(TAG, "", e);
	}

	public static void debug(Object message) {
		// String.valueOf turns a null message into "null" rather than failing.
		Log.d(TAG, String.valueOf(message));
	}

	public static void w(String message) {
		Log.w(TAG, message);
	}
}
