/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the points are kept; width, color, dash and z-index do not matter when nothing is drawn.
 */
public class PolylineOptions extends OverlayOptions {

	private final List<LatLng> points = new ArrayList<LatLng>();

	public PolylineOptions() {
	}

	public PolylineOptions width(int width) {
		return this;
	}

	public PolylineOptions color(int color) {
		return this;
	}

	/**
	 * Copies the list, so later changes to it do not move the line.
	 */
	public PolylineOptions points(List<LatLng> points) {
		this.points.clear();
		this.points.addAll(points);
		return this;
	}

	public PolylineOptions dottedLine(boolean dottedLine) {
		return this;
	}

	public PolylineOptions zIndex(int zIndex) {
		return this;
	}

	@Override
	Overlay build() {
		return new Polyline(new ArrayList<LatLng>(points));
	}
}
