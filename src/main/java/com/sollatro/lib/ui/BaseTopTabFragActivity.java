/*
 * A titled screen with a ViewPager of fragments and a TabPageIndicator above it. The subclass
 * gives the layout and fills the shared tabs list, and an inner adapter reads that list for count,
 * titles and fragments. onTabsCreated runs after the pager is wired.
 */
package com.sollatro.lib.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.sollatro.nav.android.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of top tabs: the TabInfos of addTabs become fragments in a ViewPager (R.id.pager) under
 * the TabPageIndicator R.id.indicator of the layout getLayoutId.
 */
public abstract class BaseTopTabFragActivity extends BaseActivity {

	protected final List<TabInfo> tabs = new ArrayList<TabInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// Must come before the adapter is set, because the adapter reads its count from this list.
		addTabs(tabs);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		((TabPageIndicator) findViewById(R.id.indicator)).setViewPager(pager);
		onTabsCreated(savedInstanceState);
	}

	public abstract void addTabs(List<TabInfo> tabs);

	public abstract int getLayoutId();

	protected void onTabsCreated(Bundle savedInstanceState) {
	}

	class TabPagerAdapter extends FragmentPagerAdapter {

		TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			TabInfo tab = tabs.get(position);
			// The fragment is made from its class name with the tab's arguments.
			// FragmentPagerAdapter asks for it only when the manager holds no fragment for that
			// position.
			return Fragment.instantiate(BaseTopTabFragActivity.this, tab.fragmentClass, tab.args);
		}

		@Override
		public int getCount() {
			return tabs.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabs.get(position).title;
		}
	}
}
