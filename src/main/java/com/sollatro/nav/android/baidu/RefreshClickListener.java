/*
 * Lets the title bar's refresh button request the order's geo points again. Taps while a request
 * is running are ignored.
 */
package com.sollatro.nav.android.baidu;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final LineActivity activity;

	RefreshClickListener(LineActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadGeo();
	}

}
