/*
 * Submits the rating on click by passing the activity's driver.orderId to
 * SiJiPingJiaActivity.submit; driver must be set before any click.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class SiJiPingJiaActivitySubmitClickListener implements View.OnClickListener {

    final SiJiPingJiaActivity activity;

    SiJiPingJiaActivitySubmitClickListener(SiJiPingJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit(activity.driver.orderId);
    }

}
