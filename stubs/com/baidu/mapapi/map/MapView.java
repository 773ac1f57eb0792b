/*
 * Plain stand-in for the Baidu map SDK, which is not available here (the real one is a renderer with
 * native code). It keeps what the app does so a run can read it back; it draws nothing.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty view with a plain background, so it can be inflated from a layout. It owns one BaiduMap.
 */
public class MapView extends FrameLayout {

	private static final int BACKGROUND_COLOR = 0xFFE8E6E1;

	private final BaiduMap map = new BaiduMap();
	private String lastLifecycleCall;

	public MapView(Context context) {
		super(context);
		setBackgroundColor(BACKGROUND_COLOR);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(BACKGROUND_COLOR);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onPause() {
		lastLifecycleCall = "pause";
	}

	public void onResume() {
		lastLifecycleCall = "resume";
	}

	public void onDestroy() {
		lastLifecycleCall = "destroy";
	}

	/**
	 * Test-facing: "pause", "resume" or "destroy" for the last lifecycle call forwarded to this
	 * view, or null if none was.
	 */
	public String getLastLifecycleCall() {
		return lastLifecycleCall;
	}
}
