package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.lib.BaseApplication;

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
		Intent intent = new Intent("com.sollatro.lib.ui.action.change.tabitem");
		intent.putExtra("tag", "yundan");
		intent.setPackage(BaseApplication.getInstance().getPackageName());
		activity.sendBroadcast(intent);
	}
}
