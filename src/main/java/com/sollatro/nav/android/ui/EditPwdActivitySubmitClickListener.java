/*
 * Forwards submit-button clicks to EditPwdActivity.submit, which does the checks and the request.
 */
package com.sollatro.nav.android.ui;

import android.view.View;

class EditPwdActivitySubmitClickListener implements View.OnClickListener {

	final EditPwdActivity activity;

	EditPwdActivitySubmitClickListener(EditPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
