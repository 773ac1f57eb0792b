/*
 * Handles the hint dialog on the order detail screen. When button 1 is pressed, it calls
 * YunDanFragment.requestHint with the activity context and the bundle's id string.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;

import com.sollatro.lib.dialog.CommonDialog;
import com.sollatro.lib.utils.Logger;

class YunDanDetailActivityHintDialogListener implements CommonDialog.OnButtonClickListener {

    final YunDanDetailActivity activity;
    final Bundle bundle;

    YunDanDetailActivityHintDialogListener(YunDanDetailActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public boolean onButtonClick(CommonDialog dialog, int which) {
        if (which == 1) {
            // A null bundle or any exception from requestHint is logged rather than crashing the
            // screen.
            try {
                YunDanFragment.requestHint(activity.getActivityContext(), bundle.getString("id"));
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return false;
    }

}
