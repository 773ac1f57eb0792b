/*
 * Empties the input box when the cancel button is tapped. The screen stays open and nothing is
 * returned.
 */
package com.sollatro.nav.android.input;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final InputCacheActivity activity;

	CancelClickListener(InputCacheActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.inputEdit.setText("");
	}

}
