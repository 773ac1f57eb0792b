/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.model;

public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "LatLng(" + latitude + ", " + longitude + ")";
	}
}
