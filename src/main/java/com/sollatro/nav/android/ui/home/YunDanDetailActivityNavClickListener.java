/*
 * Starts LineActivity with the detail activity's task on click. The task field is read at click
 * time, not when the listener is created.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.baidu.LineActivity;

class YunDanDetailActivityNavClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;

    YunDanDetailActivityNavClickListener(YunDanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LineActivity.start(activity, activity.task);
    }

}
