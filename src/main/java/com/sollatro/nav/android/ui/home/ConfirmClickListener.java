/*
 * Click handler that opens dialog 10005 on the detail activity for the order captured at
 * construction.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.view.View;

import com.sollatro.nav.android.model.Order;

class ConfirmClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;
    final Order item;

    ConfirmClickListener(YunDanDetailActivity activity, Order item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        // The dialog gets only the order id under "id", the same bundle shape
        // YunDanItemActionListener builds for orders in the confirm state.
        data.putString("id", item.id);
        activity.openDialog(10005, data);
    }

}
