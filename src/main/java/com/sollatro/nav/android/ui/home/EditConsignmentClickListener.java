/*
 * Opens FaHuoActivity to edit the captured order and waits for a result under request code 10001.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.nav.android.model.Order;

class EditConsignmentClickListener implements View.OnClickListener {

    final YunDanDetailActivity activity;
    final Order item;

    EditConsignmentClickListener(YunDanDetailActivity activity, Order item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FaHuoActivity.class);
        // With showBackBtn true, FaHuoSubmitCallback finishes the form after a successful submit,
        // which returns to this screen.
        intent.putExtra("showBackBtn", true);
        // Order is passed as an extra object, so it has to be Serializable or Parcelable.
        intent.putExtra("data", item);
        activity.startActivityForResult(intent, 10001);
    }
}
