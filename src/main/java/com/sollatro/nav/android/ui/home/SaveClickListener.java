package com.sollatro.nav.android.ui.home;

import android.view.View;

/**
 * Saves the changes to the order being edited.
 */
class SaveClickListener implements View.OnClickListener {

	final FaHuoActivity activity;

	SaveClickListener(FaHuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitOrder(activity.order.stateCode, activity.order.id);
	}

}
