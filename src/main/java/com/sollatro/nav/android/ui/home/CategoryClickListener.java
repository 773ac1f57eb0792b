/*
 * Shows the activity's cargo category picker at the bottom of the window; categoryText only serves
 * as the view whose window hosts the popup.
 */
package com.sollatro.nav.android.ui.home;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the two-level category picker.
 */
class CategoryClickListener implements View.OnClickListener {

	final FaHuoActivity activity;

	CategoryClickListener(FaHuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cargoPicker.showAtLocation(activity.categoryText, Gravity.BOTTOM, 0, 0);
	}

}
