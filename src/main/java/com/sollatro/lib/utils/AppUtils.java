/*
 * Reads the app's versionName through the application instance, which is set once
 * BaseApplication.onCreate has run.
 */
package com.sollatro.lib.utils;

import com.sollatro.lib.BaseApplication;

public class AppUtils {

	/**
	 * The versionName of the app's manifest.
	 */
	public static String getVersionName() {
		BaseApplication app = BaseApplication.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (Exception e) {
			Logger.log(e);
			// Any failure gives "" instead of throwing.
			return "";
		}
	}
}
