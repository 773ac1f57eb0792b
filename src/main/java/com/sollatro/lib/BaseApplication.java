package com.sollatro.lib;

import android.app.Application;

import com.sollatro.lib.utils.UserManager;

/**
 * The app's Application: the context that toasts, preferences and requests use.
 */
public class BaseApplication extends Application {

	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Called when the main tabs are shown.
	 */
	public void onMainTabCreated() {
	}

	/**
	 * The main tabs go back to home when they come back while nobody is logged in.
	 */
	public boolean shouldReturnHome() {
		return !UserManager.getInstance().isLoggedIn();
	}
}
