/*
 * A popup with two NumberPicker wheels, one for the top level and one for the children of the
 * chosen item. With linkage on, moving the first wheel refills the second from groups at that
 * index. The OK button closes the popup and reports both wheel values. Every wheel is filled
 * through fill, which turns the item texts into displayed values.
 */
package com.sollatro.lib.widget.pickview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollatro.nav.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup with two wheels: the first level and, linked to it, the children of the chosen item.
 */
public class OptionsPicker extends PopupWindow {

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int option1, int option2);
	}

	private final NumberPicker wheel1;
	private final NumberPicker wheel2;
	private final TextView label1;
	private final TextView label2;
	private ArrayList<ArrayList<PickerItem>> groups = new ArrayList<ArrayList<PickerItem>>();
	private boolean linkage;
	private OnOptionsSelectListener listener;

	public OptionsPicker(Activity activity) {
		super(activity.getLayoutInflater().inflate(R.layout.lib_options_picker, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		View root = getContentView();
		wheel1 = (NumberPicker) root.findViewById(R.id.lib_wheel1);
		wheel2 = (NumberPicker) root.findViewById(R.id.lib_wheel2);
		label1 = (TextView) root.findViewById(R.id.lib_label1);
		label2 = (TextView) root.findViewById(R.id.lib_label2);
		wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (linkage) {
					// The second wheel jumps back to its first child whenever the first wheel
					// moves.
					fill(wheel2, groups.get(newVal), 0);
				}
			}
		});
		root.findViewById(R.id.lib_picker_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue());
				}
			}
		});
	}

	public void setPicker(ArrayList<PickerItem> items, ArrayList<ArrayList<PickerItem>> groups, boolean linkage) {
		this.groups = groups;
		this.linkage = linkage;
		fill(wheel1, items, 0);
		// With no groups the second wheel shows one blank entry.
		fill(wheel2, groups.isEmpty() ? new ArrayList<PickerItem>() : groups.get(0), 0);
	}

	public void setLabels(String label1, String label2) {
		this.label1.setText(label1);
		this.label2.setText(label2);
	}

	public void setSelectOptions(int option1, int option2) {
		wheel1.setValue(option1);
		// Without linkage, or past the end of groups, the second wheel is left as it is and
		// option2 is ignored.
		if (linkage && option1 < groups.size()) {
			fill(wheel2, groups.get(option1), option2);
		}
	}

	public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
		this.listener = listener;
	}

	private static void fill(NumberPicker wheel, List<PickerItem> items, int value) {
		// An empty list still gets one entry, so the wheel never has zero values. With two items,
		// texts is ["a","b"]; with none it is [""].
		String[] texts = new String[Math.max(items.size(), 1)];
		texts[0] = "";
		for (int i = 0; i < items.size(); i++) {
			texts[i] = items.get(i).text;
		}
		// Old displayed values are cleared before the range changes, so the old array never has to
		// fit the new range.
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(texts.length - 1);
		wheel.setDisplayedValues(texts);
		wheel.setValue(value);
	}
}
