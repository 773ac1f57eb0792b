/*
 * Click handler on MineActivity that starts SetActivity with an explicit intent and no extras,
 * without waiting for a result.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
    final MineActivity activity;

    OpenSettingsListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SetActivity.class);
        activity.startActivity(intent);
    }
}
