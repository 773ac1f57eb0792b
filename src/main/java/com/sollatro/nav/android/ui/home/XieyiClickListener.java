/*
 * Starts the screen through RegisterActivity's start helper, with the context KeFuActivity
 * returns, on each click.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.ui.RegisterActivity;

class XieyiClickListener implements View.OnClickListener {
	final KeFuActivity activity;

	XieyiClickListener(KeFuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RegisterActivity.start(activity.getActivityContext());
	}
}
