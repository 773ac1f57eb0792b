/*
 * Closes the soft keyboard for the settings activity when the bound view is clicked, leaving all
 * the work to KeyboardUtils.close.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.lib.utils.KeyboardUtils;

class SetActivityCloseKeyboardClickListener implements View.OnClickListener {

    final SetActivity activity;

    SetActivityCloseKeyboardClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.close(activity);
    }

}
