package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.view.View;

import com.sollatro.nav.android.model.Order;

/**
 * Asks, through dialog 10005, whether to remind the driver to confirm this order.
 */
class RemindDriverClickListener implements View.OnClickListener {

	final YunDanDetailActivity activity;
	final Order item;

	RemindDriverClickListener(YunDanDetailActivity activity, Order item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Bundle data = new Bundle();
		data.putString("id", item.id);
		activity.openDialog(10005, data);
	}

}
