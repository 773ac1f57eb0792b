/*
 * Click handler that forwards every click to MineActivity.performMineAction, whichever view was
 * clicked.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

class MineActionListener implements View.OnClickListener {
    final MineActivity activity;
    MineActionListener(MineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.performMineAction();
    }
}
