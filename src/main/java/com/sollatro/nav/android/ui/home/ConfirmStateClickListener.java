/*
 * Click handler that asks FaHuoActivity to create the order with state "confirm".
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class ConfirmStateClickListener implements View.OnClickListener {

    final FaHuoActivity activity;

    ConfirmStateClickListener(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // FaHuoSubmitCallback checks this same state parameter after a successful submit to decide
        // whether to open the wait screen.
        activity.createOrder("confirm");
    }

}
