/*
 * Sends the edited profile on click through UserInfoActivity.submitUserInfo; this listener adds no
 * checks of its own.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class UserInfoActivitySaveClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoActivitySaveClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitUserInfo();
    }

}
