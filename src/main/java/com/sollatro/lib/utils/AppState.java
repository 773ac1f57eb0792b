package com.sollatro.lib.utils;

/**
 * Whether one of the app's screens is in the foreground.
 */
public class AppState {

	private static final AppState INSTANCE = new AppState();

	private int resumed;

	public static AppState getInstance() {
		return INSTANCE;
	}

	public boolean isActive() {
		return resumed > 0;
	}

	public void onResume() {
		resumed++;
	}

	public void onPause() {
		resumed--;
	}
}
