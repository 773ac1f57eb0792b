package com.sollatro.lib.ui;

/**
 * One main tab: its title, position, tag, icon and the activity it hosts.
 */
public class TabItem {
	public String title;
	public int index;
	public String tag;
	public int iconRes;
	public String className;
}
