package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.lib.utils.KeyboardUtils;

/**
 * Click handler that raises the soft keyboard for the settings activity.
 */
class SetActivityOpenUtilClickListener implements View.OnClickListener {

    final SetActivity activity;

    SetActivityOpenUtilClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.open(activity);
    }

}
