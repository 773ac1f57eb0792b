/*
 * Opens the changjian.html asset page in RegisterActivity with the title 常见问题, using the
 * KeFuActivity's context.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.ui.RegisterActivity;

class CommonQuestionClickListener implements View.OnClickListener {
	final KeFuActivity activity;

	CommonQuestionClickListener(KeFuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RegisterActivity.startWithPage(activity.getActivityContext(), "常见问题", "/android_asset/changjian.html");
	}
}
