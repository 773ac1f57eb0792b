package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.lib.ui.BaseTabActivity;

/**
 * 货物追踪: the 运单 tab showing the orders in transport.
 */
class HomeHwzzClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeHwzzClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		YunDanActivity.requestTab(3);
		BaseTabActivity.changeTab(activity, "yundan");
	}
}
