/*
 * Opens KeFuActivity from the home screen on each click, starting it from the HomeActivity passed
 * to the constructor.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class HomeKefuClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeKefuClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, KeFuActivity.class));
	}
}
