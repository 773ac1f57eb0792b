package com.sollatro.lib.adapter;

import android.view.View;

/**
 * Taps on a list row's views, with the row's position.
 */
public interface ItemListener {

	void onItemClick(View v, int itemPosition, int groupPosition, int childPosition);

	void onItemLongClick(View v, int itemPosition, int groupPosition, int childPosition);
}
