/*
 * Click handler that opens LineActivity for the detail activity's task.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.baidu.LineActivity;

class LineMapClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;

    LineMapClickListener(YunDanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // task is read when the button is clicked, not captured when the listener is built.
        LineActivity.start(activity, activity.task);
    }

}
