/*
 * Click handler that opens the cargo-tracking help page, an HTML file bundled with the app,
 * through RegisterActivity.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.ui.RegisterActivity;

class TrackingQuestionListener implements View.OnClickListener {
    final KeFuActivity activity;

    TrackingQuestionListener(KeFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity context starts the page; the path points into the app's packaged assets.
        RegisterActivity.startWithPage(activity.getActivityContext(), "货物追踪问题", "/android_asset/huo.html");
    }
}
