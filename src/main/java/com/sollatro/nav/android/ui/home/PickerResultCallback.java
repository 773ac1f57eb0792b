/*
 * Applies a two-level picker choice to FaHuoActivity and its two text views: option1 indexes
 * categoryItems and the parallel categoryGroups list, and option2 indexes that group's children.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.widget.pickview.OptionsPicker;
import com.sollatro.lib.widget.pickview.PickerItem;

import java.util.List;

/**
 * The picker's choice: the top-level item is the category, its child the cargo name.
 */
class PickerResultCallback implements OptionsPicker.OnOptionsSelectListener {

	final FaHuoActivity activity;

	PickerResultCallback(FaHuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int option1, int option2) {
		// An out-of-range first index returns at once, leaving every field and text view
		// unchanged.
		if (option1 >= activity.categoryItems.size()) {
			return;
		}
		activity.category = activity.categoryItems.get(option1).text;
		List<PickerItem> children = activity.categoryGroups.get(option1);
		// A child index past the group's end gives an empty cargo name instead of failing; option2
		// 3 in a two-item group gives "".
		activity.cargoName = option2 < children.size() ? children.get(option2).text : "";
		activity.categoryText.setText(activity.category);
		activity.cargoNameText.setText(activity.cargoName);
	}

}
