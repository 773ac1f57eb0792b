/*
 * A full-width popup holding a date picker and a 24-hour time picker. Pressing the OK button
 * merges both into one Date, closes the popup and passes the Date to the listener set by
 * setOnTimeSelectListener. The listener is read only at that press, so it can be set or replaced
 * at any time before.
 */
package com.sollatro.lib.widget.pickview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.sollatro.nav.android.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A popup to choose a date and a time; the button hands the choice to the listener.
 */
public class TimePickerWindow extends PopupWindow {

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private OnTimeSelectListener listener;

	public TimePickerWindow(Activity activity) {
		// The last argument makes the popup focusable, so the pickers can take input.
		super(activity.getLayoutInflater().inflate(R.layout.lib_time_picker, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		final DatePicker datePicker = (DatePicker) getContentView().findViewById(R.id.lib_date);
		final TimePicker timePicker = (TimePicker) getContentView().findViewById(R.id.lib_time);
		timePicker.setIs24HourView(true);
		getContentView().findViewById(R.id.lib_picker_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar calendar = Calendar.getInstance();
				// DatePicker months are zero-based like Calendar's, so they pass straight through,
				// and seconds are set to 0.
				calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
						timePicker.getHour(), timePicker.getMinute(), 0);
				dismiss();
				if (listener != null) {
					listener.onTimeSelect(calendar.getTime());
				}
			}
		});
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}
}
