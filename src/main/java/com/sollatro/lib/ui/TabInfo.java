package com.sollatro.lib.ui;

import android.os.Bundle;

/**
 * One top tab: its title, position, filter, icon and the fragment it shows with its arguments.
 */
public class TabInfo {
	public String title;
	public int index;
	public String stateFilter;
	public Bundle args;
	public int iconRes;
	public String fragmentClass;
}
