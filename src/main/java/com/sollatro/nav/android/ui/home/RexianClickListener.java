/*
 * Opens the hotline list, ReXianActivity, from KeFuActivity on each click.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class RexianClickListener implements View.OnClickListener {
	final KeFuActivity activity;

	RexianClickListener(KeFuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ReXianActivity.class));
	}
}
