/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the overlays on the map, the current zoom and center, the shown info window and the
 * listeners. Status updates apply at once, animated or not.
 */
public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private boolean myLocationEnabled;
	private float zoom;
	private LatLng center;
	private InfoWindow infoWindow;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;

	BaiduMap() {
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMapStatus(MapStatusUpdate update) {
		apply(update);
	}

	public void animateMapStatus(MapStatusUpdate update) {
		apply(update);
	}

	private void apply(MapStatusUpdate update) {
		if (update.zoom != null) {
			zoom = update.zoom.floatValue();
		}
		if (update.target != null) {
			center = update.target;
		}
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.build();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
	}

	/**
	 * Takes every overlay off the map. The info window is left as it is.
	 */
	public void clear() {
		for (Overlay overlay : overlays) {
			overlay.map = null;
		}
		overlays.clear();
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	/**
	 * Test-facing: the overlays currently on the map, in the order they were added.
	 */
	public List<Overlay> getOverlays() {
		return Collections.unmodifiableList(new ArrayList<Overlay>(overlays));
	}

	/**
	 * Test-facing: the shown info window, or null when none is shown.
	 */
	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	/**
	 * Test-facing: the last zoom set by a status update, 0 if none was.
	 */
	public float getZoom() {
		return zoom;
	}

	/**
	 * Test-facing: the last center set by a status update, null if none was.
	 */
	public LatLng getCenter() {
		return center;
	}

	/**
	 * Test-facing: the value last passed to setMyLocationEnabled.
	 */
	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	/**
	 * Test-facing: the registered map click listener, or null.
	 */
	public OnMapClickListener getOnMapClickListener() {
		return mapClickListener;
	}

	/**
	 * Test-facing: the registered marker click listener, or null.
	 */
	public OnMarkerClickListener getOnMarkerClickListener() {
		return markerClickListener;
	}

	/**
	 * Test-facing: taps the map at point, calling the registered map click listener if there is
	 * one.
	 */
	public void clickMap(LatLng point) {
		if (mapClickListener != null) {
			mapClickListener.onMapClick(point);
		}
	}

	/**
	 * Test-facing: taps marker, calling the registered marker click listener. Returns what the
	 * listener returns, or false when none is registered.
	 */
	public boolean clickMarker(Marker marker) {
		if (markerClickListener == null) {
			return false;
		}
		return markerClickListener.onMarkerClick(marker);
	}
}
