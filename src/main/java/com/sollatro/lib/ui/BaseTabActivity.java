/*
 * Builds the main tabs from the TabItems a subclass adds, each tab hosting an activity named by
 * class. A receiver registered in onCreate and unregistered in onDestroy listens for
 * ACTION_CHANGE_TAB. changeTab sends that broadcast so any screen can switch tabs through the
 * extra "tag".
 */
package com.sollatro.lib.ui;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TabHost;

import com.sollatro.nav.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Main tabs: each TabItem hosts its activity; the broadcast ACTION_CHANGE_TAB with extra "tag"
 * switches to that tab.
 */
@SuppressWarnings("deprecation")
public abstract class BaseTabActivity extends TabActivity {

	public static final String ACTION_CHANGE_TAB = "com.sollatro.lib.ui.action.change.tabitem";

	private final BroadcastReceiver tabReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			switchTab(intent.getStringExtra("tag"), intent.getExtras());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_tabs);
		List<TabItem> tabs = new ArrayList<TabItem>();
		addTabItems(tabs);
		TabHost tabHost = getTabHost();
		for (TabItem tab : tabs) {
			// Tabs are added in list order and each tab's tag is what switchTab and changeTab name
			// it by.
			tabHost.addTab(tabHost.newTabSpec(tab.tag)
					.setIndicator(tab.title, getResources().getDrawable(tab.iconRes))
					.setContent(new Intent().setClassName(this, tab.className)));
		}
		IntentFilter filter = new IntentFilter(ACTION_CHANGE_TAB);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From Android 13 a receiver must say whether other apps may reach it; this one is not
			// exported.
			registerReceiver(tabReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(tabReceiver, filter);
		}
	}

	public abstract void addTabItems(List<TabItem> tabs);

	/**
	 * Sends the broadcast that switches the main tabs to the tab with this tag.
	 */
	public static void changeTab(Context context, String tag) {
		Intent intent = new Intent(ACTION_CHANGE_TAB);
		intent.putExtra("tag", tag);
		// Limited to the app's own package, so only this app's receivers get it.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	public TabHost getMainTabHost() {
		return getTabHost();
	}

	public void switchTab(String tag, Bundle args) {
		// The base switch ignores args and only selects the tab.
		getTabHost().setCurrentTabByTag(tag);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; without it the receiver would leak with the
		// activity.
		unregisterReceiver(tabReceiver);
		super.onDestroy();
	}
}
