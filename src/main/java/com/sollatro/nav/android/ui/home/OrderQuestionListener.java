/*
 * Click handler on KeFuActivity that opens RegisterActivity's page mode with a title and the
 * bundled asset page yun.html.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.ui.RegisterActivity;

class OrderQuestionListener implements View.OnClickListener {
    final KeFuActivity activity;

    OrderQuestionListener(KeFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterActivity.startWithPage(activity.getActivityContext(), "运单问题", "/android_asset/yun.html");
    }
}
