/*
 * Routes clicks in the order list. The action button acts on the order's stateCode, and a click on
 * the row opens YunDanDetailActivity with the order.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollatro.lib.adapter.ItemListener;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.baidu.LineActivity;
import com.sollatro.nav.android.model.Order;

class YunDanItemActionListener implements ItemListener {

    final YunDanFragment fragment;

    YunDanItemActionListener(YunDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(View view, int position, int group, int child) {

    }

    @Override
    public void onItemClick(View view, int position, int group, int child) {
        // position indexes fragment.orders directly, so the adapter's positions have to match that
        // list.
        Order item = fragment.orders.get(position);

        if (view.getId() == R.id.actionBtn) {
            // dispatch and refuse both call confirmOrder, confirm opens dialog 10005 with the id,
            // transport opens LineActivity, arrive calls openRateActivity, and appraise or any
            // other code does nothing.
            if ("dispatch".equals(item.stateCode) || "refuse".equals(item.stateCode)) {
                YunDanFragment.confirmOrder(fragment.getHostActivity(), item.id);
            } else if ("confirm".equals(item.stateCode)) {
                Bundle data = new Bundle();
                data.putString("id", item.id);
                fragment.openDialog(10005, data);
            } else if ("transport".equals(item.stateCode)) {
                LineActivity.start(fragment.getHostActivity(), item);
            } else if ("arrive".equals(item.stateCode)) {
                YunDanFragment.openRateActivity(fragment.getHostActivity(), item);
            } else if ("appraise".equals(item.stateCode)) {

            }
        } else if (view.getId() == R.id.itemId) {
            // The detail screen is started without a request code, so no result comes back to the
            // list.
            Intent intent = new Intent(fragment.getHostActivity(), YunDanDetailActivity.class);
            intent.putExtra("data", item);
            fragment.startActivity(intent);
        }
    }

}
