/*
 * Starts LineActivity with YunDanDetailActivity's current task on click, reading the field at
 * click time. It does the same as the nav click listener.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.baidu.LineActivity;

class YunDanDetailActivityRouteClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;

    YunDanDetailActivityRouteClickListener(YunDanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LineActivity.start(activity, activity.task);
    }

}
