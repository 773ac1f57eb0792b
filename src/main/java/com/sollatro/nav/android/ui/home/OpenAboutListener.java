/*
 * Click handler on MineActivity that starts AboutActivity with a plain explicit intent. It carries
 * no extras and expects no result.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.nav.android.ui.AboutActivity;

class OpenAboutListener implements View.OnClickListener {
    final MineActivity activity;
    OpenAboutListener(MineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
