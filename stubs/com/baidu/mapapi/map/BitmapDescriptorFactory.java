/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	/**
	 * Needs no Context: the descriptor only keeps the id.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
