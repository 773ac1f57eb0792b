/*
 * Opens the rating screen through YunDanFragment.openRateActivity on click. The Order passed in is
 * fixed at construction, unlike listeners that read the activity's fields at click time.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.model.Order;

class YunDanDetailActivityRateClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;
    final Order yunDan;

    YunDanDetailActivityRateClickListener(YunDanDetailActivity activity, Order yunDan) {
        this.activity = activity;
        this.yunDan = yunDan;
    }

    @Override
    public void onClick(View v) {
        YunDanFragment.openRateActivity(activity, yunDan);
    }

}
