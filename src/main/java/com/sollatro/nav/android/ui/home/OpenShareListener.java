/*
 * Click handler on MineActivity that starts ShareActivity with an explicit intent, passing no data
 * and expecting no result.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class OpenShareListener implements View.OnClickListener {
    final MineActivity activity;
    OpenShareListener(MineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShareActivity.class);
        activity.startActivity(intent);
    }
}
