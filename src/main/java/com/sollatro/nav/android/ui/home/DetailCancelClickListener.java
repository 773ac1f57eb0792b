/*
 * Click handler that closes the order captured at construction through the static
 * YunDanDetailActivity.closeOrder.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.nav.android.model.Order;

class DetailCancelClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;
    final Order item;

    DetailCancelClickListener(YunDanDetailActivity activity, Order item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The id comes from the stored Order rather than the activity, so it stays the one this
        // button was bound to.
        YunDanDetailActivity.closeOrder(activity, item.id);
    }

}
