/*
 * Opens SiJiActivity from the home screen with needAdd set to true, the same value SiJiActivity
 * uses when that extra is absent.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class HomeSijiClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeSijiClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SiJiActivity.class);
		intent.putExtra("needAdd", true);
		activity.startActivity(intent);
	}
}
