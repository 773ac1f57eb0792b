/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Keeps the position, icon and extra info of the options it was added with.
 */
public class Marker extends Overlay {

	private final LatLng position;
	private final Bundle extraInfo;
	private BitmapDescriptor icon;

	Marker(LatLng position, BitmapDescriptor icon, Bundle extraInfo) {
		this.position = position;
		this.icon = icon;
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}
