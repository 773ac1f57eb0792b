/*
 * Forwards submit-button clicks to FeedbackActivity.submit, which checks and posts the text.
 */
package com.sollatro.nav.android.ui;

import android.view.View;

class FeedbackActivitySubmitClickListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackActivitySubmitClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
