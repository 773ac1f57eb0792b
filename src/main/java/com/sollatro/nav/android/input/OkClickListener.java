/*
 * Sends the input box text to submit when the OK button is tapped. submit decides whether the
 * screen returns.
 */
package com.sollatro.nav.android.input;

import android.view.View;

class OkClickListener implements View.OnClickListener {
	
	final InputCacheActivity activity;

	OkClickListener(InputCacheActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit(activity.inputEdit.getText().toString());
	}

}
