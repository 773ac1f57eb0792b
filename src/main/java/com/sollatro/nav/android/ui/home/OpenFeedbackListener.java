/*
 * Click handler on MineActivity that launches FeedbackActivity through an explicit intent with no
 * extras. The clicked view is not inspected.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.nav.android.ui.FeedbackActivity;

class OpenFeedbackListener implements View.OnClickListener {
    final MineActivity activity;
    OpenFeedbackListener(MineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }
}
