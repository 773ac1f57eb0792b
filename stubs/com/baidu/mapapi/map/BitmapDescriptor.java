/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

/**
 * Holds only the drawable resource id it was made from; no bitmap is loaded.
 */
public class BitmapDescriptor {

	private final int resourceId;
	private boolean recycled;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public void recycle() {
		recycled = true;
	}

	/**
	 * Test-facing: the resource id given to BitmapDescriptorFactory.fromResource.
	 */
	public int getResourceId() {
		return resourceId;
	}

	/**
	 * Test-facing: whether recycle was called.
	 */
	public boolean isRecycled() {
		return recycled;
	}
}
