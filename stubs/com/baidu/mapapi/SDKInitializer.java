/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static boolean initialized;

	private SDKInitializer() {
	}

	/**
	 * Only records that the SDK was initialized; there is no native library to load.
	 */
	public static void initialize(Context context) {
		initialized = true;
	}

	/**
	 * Test-facing: whether initialize was called.
	 */
	public static boolean isInitialized() {
		return initialized;
	}
}
