/*
 * Holds shared numeric constants and a wrapper that starts the Baidu map SDK for the given
 * application.
 */
package com.sollatro.nav.android.baidu;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

public class MapConstants {
    static double PI = 3.14159265359;
    static double TWO_PI = 6.28318530712;
    static double DEG_TO_RAD = 0.01745329252;
    static double EARTH_RADIUS = 6.3706935E06;
	
	public static final void initSdk(Application app){
		SDKInitializer.initialize(app);
	}
}
