/*
 * Click handler that submits a review for the order of the activity's current driver entry.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class AppraiseSubmitClickListener implements View.OnClickListener {

    final YunDanPingJiaActivity activity;

    AppraiseSubmitClickListener(YunDanPingJiaActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // driver is read at click time, so it has to be set before the button is pressed.
        activity.submitReview(activity.driver.orderId);
    }
}
