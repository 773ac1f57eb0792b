/*
 * Flips the gender value between m and f on each click, then redraws the gender buttons. Any value
 * other than m, including null, becomes m.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class UserInfoActivityGenderClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoActivityGenderClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("m".equals(activity.gender)) {
            activity.gender = "f";
        } else {
            activity.gender = "m";
        }
        activity.refreshGenderButtons();
    }

}
