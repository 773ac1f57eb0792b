/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * A popup view anchored at a position; it is never attached to the window here.
 */
public class InfoWindow {

	private final View view;
	private final LatLng position;
	private final int yOffset;

	public InfoWindow(View view, LatLng position, int yOffset) {
		this.view = view;
		this.position = position;
		this.yOffset = yOffset;
	}

	public View getView() {
		return view;
	}

	/**
	 * Test-facing: where the window is anchored.
	 */
	public LatLng getPosition() {
		return position;
	}

	/**
	 * Test-facing: the y offset given to the constructor.
	 */
	public int getYOffset() {
		return yOffset;
	}
}
