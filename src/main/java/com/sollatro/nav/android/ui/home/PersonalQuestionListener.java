/*
 * Click handler on KeFuActivity that opens RegisterActivity's page mode with the personal-centre
 * question title and the bundled asset page ge.html.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.ui.RegisterActivity;

class PersonalQuestionListener implements View.OnClickListener {
    final KeFuActivity activity;

    PersonalQuestionListener(KeFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterActivity.startWithPage(activity.getActivityContext(), "个人中心问题", "/android_asset/ge.html");
    }
}
