/*
 * Returns a tapped cached value to the caller. It hides the keyboard, looks up the row in the
 * activity's items list by position, and finishes with the label and that value, without submit's
 * length check. Long presses do nothing.
 */
package com.sollatro.nav.android.input;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollatro.lib.adapter.ItemListener;
import com.sollatro.lib.utils.KeyboardUtils;

class ItemClickListener implements ItemListener {
	
	final InputCacheActivity activity;

	ItemClickListener(InputCacheActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(View v, int itemPosition, int groupPosition,
			int childPosition) {
	}

	@Override
	public void onItemClick(View v, int itemPosition, int groupPosition,
			int childPosition) {
		KeyboardUtils.hideKeyboard(activity.inputEdit);
		InputCacheItem item = activity.items.get(itemPosition);
		// 返回输入数据
		Intent intent = new Intent();
		intent.putExtra("data", activity.inputType);
		intent.putExtra("value", item.value);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
