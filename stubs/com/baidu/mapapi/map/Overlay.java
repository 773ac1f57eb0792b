/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

/**
 * Something drawn on a BaiduMap. It knows its map while it is on it.
 */
public class Overlay {

	BaiduMap map;

	Overlay() {
	}

	/**
	 * Takes this overlay off its map's overlay list; does nothing if it is no longer on a map.
	 */
	public void remove() {
		if (map != null) {
			map.removeOverlay(this);
			map = null;
		}
	}
}
