/*
 * Click handler on MineActivity that opens UserInfoActivity for a result, which MineActivity's
 * onActivityResult receives under request code 10001.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class OpenUserInfoListener implements View.OnClickListener {
    final MineActivity activity;

    OpenUserInfoListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivityForResult(intent, 10001);
    }
}
