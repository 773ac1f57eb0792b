package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.lib.ui.BaseTabActivity;

/**
 * 我要发货: switches the main tabs to the 发货 tab.
 */
class HomeCwslClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeCwslClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BaseTabActivity.changeTab(activity, "fahuo");
	}
}
