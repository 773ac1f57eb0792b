/*
 * Opens the password editing screen from the settings activity on click, using an explicit intent
 * with no extras and no request code, so no result comes back.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.nav.android.ui.EditPwdActivity;

class SetActivityEditPwdClickListener implements View.OnClickListener {

    final SetActivity activity;

    SetActivityEditPwdClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditPwdActivity.class);
        activity.startActivity(intent);
    }

}
