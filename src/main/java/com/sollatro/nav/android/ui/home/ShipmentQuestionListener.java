/*
 * Click handler that opens the shipment-questions help page, an HTML file bundled with the app,
 * through RegisterActivity.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.ui.RegisterActivity;

class ShipmentQuestionListener implements View.OnClickListener {
    final KeFuActivity activity;

    ShipmentQuestionListener(KeFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The path uses the Android WebView asset prefix, so the page loads from packaged assets.
        RegisterActivity.startWithPage(activity.getActivityContext(), "发货问题", "/android_asset/fa.html");
    }
}
