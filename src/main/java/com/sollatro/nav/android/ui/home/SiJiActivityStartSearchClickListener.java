/*
 * Opens SearchSiJiActivity from the driver list on click. It builds the intent from the activity's
 * base context and starts it without a request code.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class SiJiActivityStartSearchClickListener implements View.OnClickListener {

    final SiJiActivity activity;

    SiJiActivityStartSearchClickListener(SiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), SearchSiJiActivity.class);
        activity.startActivity(intent);
    }

}
