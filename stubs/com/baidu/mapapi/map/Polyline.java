/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the points of the options it was added with.
 */
public class Polyline extends Overlay {

	private final List<LatLng> points;

	Polyline(List<LatLng> points) {
		this.points = points;
	}

	/**
	 * A copy of the line's points.
	 */
	public List<LatLng> getPoints() {
		return new ArrayList<LatLng>(points);
	}
}
