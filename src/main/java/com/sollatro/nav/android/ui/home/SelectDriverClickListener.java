/*
 * Opens SiJiActivity with needAdd set to false, for a result under request code 10001.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

class SelectDriverClickListener implements View.OnClickListener {

    final FaHuoActivity activity;

    SelectDriverClickListener(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SiJiActivity.class);
        intent.putExtra("needAdd", false);
        // FaHuoActivity receives the outcome through its result handling for code 10001.
        activity.startActivityForResult(intent, 10001);
    }

}
