/*
 * Opens FeedbackActivity from KeFuActivity, where the user can type feedback and post it to the
 * server.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.nav.android.ui.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
	final KeFuActivity activity;

	FeedbackClickListener(KeFuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FeedbackActivity.class));
	}
}
