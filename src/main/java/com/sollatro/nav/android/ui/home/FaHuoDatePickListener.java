/*
 * Writes the date chosen in the time picker into the activity's etd field, formatted by
 * FaHuoActivity.formatDate.
 */
package com.sollatro.nav.android.ui.home;

import java.util.Date;

import com.sollatro.lib.widget.pickview.TimePickerWindow;

class FaHuoDatePickListener implements TimePickerWindow.OnTimeSelectListener {

    final FaHuoActivity activity;

    FaHuoDatePickListener(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        activity.etdText.setText(FaHuoActivity.formatDate(date));
    }
}
