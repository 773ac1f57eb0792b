package com.sollatro.lib.widget.pickview;

import android.app.Activity;

/**
 * The date and time picker.
 */
public class DateTimePicker extends TimePickerWindow {

	public enum Type {
		ALL
	}

	public DateTimePicker(Activity activity, Type type) {
		super(activity);
	}
}
