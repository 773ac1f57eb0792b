/*
 * Hands the order passed at construction to YunDanDetailActivity.dispatchOrder, reading its id at
 * click time, so the click acts on that order and not on any other.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.model.Order;

/**
 * Dispatches the shown order by its id.
 */
class YunDanDetailRevokeClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;
    final Order item;

    YunDanDetailRevokeClickListener(YunDanDetailActivity activity, Order item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        YunDanDetailActivity.dispatchOrder(activity, item.id);
    }

}
