package com.sollatro.nav.android.ui.home;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the date and time picker for the arrival time.
 */
class EtdClickListener implements View.OnClickListener {

	final FaHuoActivity activity;

	EtdClickListener(FaHuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dateTimePicker.showAtLocation(activity.etdText, Gravity.BOTTOM, 0, 0);
	}

}
