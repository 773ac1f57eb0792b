/*
 * Click handler that opens RegisterActivity through its static start helper, using the
 * MineActivity's activity context.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.ui.RegisterActivity;

class OpenRegisterListener implements View.OnClickListener {
    final MineActivity activity;
    OpenRegisterListener(MineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        RegisterActivity.start(activity.getActivityContext());
    }
}
