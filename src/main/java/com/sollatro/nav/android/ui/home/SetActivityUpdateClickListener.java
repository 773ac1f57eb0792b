/*
 * Starts the settings activity's update check on click; everything after that is handled by
 * SetActivity.checkUpdate.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class SetActivityUpdateClickListener implements View.OnClickListener {

    final SetActivity activity;

    SetActivityUpdateClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkUpdate();
    }

}
