/*
 * On click, calls YunDanActivity.requestTab(2), then sets RESULT_OK and finishes. The cancel
 * listener, by contrast, leaves the result unset.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;
import android.view.View;

class WaitSiJiConfirmActivityConfirmClickListener implements View.OnClickListener {

    final WaitSiJiConfirmActivity activity;

    WaitSiJiConfirmActivityConfirmClickListener(WaitSiJiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        YunDanActivity.requestTab(2);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
