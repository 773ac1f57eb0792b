package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.lib.BaseApplication;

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
		Intent intent = new Intent("com.sollatro.lib.ui.action.change.tabitem");
		intent.putExtra("tag", "fahuo");
		intent.setPackage(BaseApplication.getInstance().getPackageName());
		activity.sendBroadcast(intent);
	}
}
