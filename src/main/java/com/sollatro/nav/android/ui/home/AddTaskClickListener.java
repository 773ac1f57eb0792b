package com.sollatro.nav.android.ui.home;

import android.view.View;

/**
 * Saves the form as a new order waiting to be sent to a driver (state "dispatch").
 */
class AddTaskClickListener implements View.OnClickListener {

	final FaHuoActivity activity;

	AddTaskClickListener(FaHuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.createOrder("dispatch");
	}

}
