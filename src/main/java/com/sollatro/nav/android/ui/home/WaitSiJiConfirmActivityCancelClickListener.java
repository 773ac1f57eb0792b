/*
 * Closes WaitSiJiConfirmActivity on click without setting a result, so the caller sees the default
 * RESULT_CANCELED.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class WaitSiJiConfirmActivityCancelClickListener implements View.OnClickListener {

    final WaitSiJiConfirmActivity activity;

    WaitSiJiConfirmActivityCancelClickListener(WaitSiJiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
