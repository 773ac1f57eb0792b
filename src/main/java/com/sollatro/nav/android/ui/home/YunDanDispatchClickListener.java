/*
 * Click handler that confirms the captured order through the static YunDanFragment.confirmOrder,
 * with the detail activity as host.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.model.Order;

class YunDanDispatchClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;
    final Order item;

    YunDanDispatchClickListener(YunDanDetailActivity activity, Order item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // YunDanItemActionListener makes the same call for list orders in the dispatch and refuse
        // states.
        YunDanFragment.confirmOrder(activity, item.id);
    }

}
