/*
 * Opens the activity's cargo picker popup at the bottom of the window, anchored to the cargo name
 * text view, when the bound view is clicked.
 */
package com.sollatro.nav.android.ui.home;

import android.view.Gravity;
import android.view.View;

class FaHuoActivityPopupClickListener implements View.OnClickListener {

    final FaHuoActivity activity;

    FaHuoActivityPopupClickListener(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cargoPicker.showAtLocation(activity.cargoNameText, Gravity.BOTTOM, 0, 0);
    }

}
