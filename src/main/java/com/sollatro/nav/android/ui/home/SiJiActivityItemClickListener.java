/*
 * Reacts to taps on rows of the SiJiActivity driver list. A tap on the remove view deletes that
 * entry by id. A tap anywhere else, unless needAdd is set, returns the chosen Consignee to the
 * caller as the result and closes the activity. Long presses do nothing.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollatro.lib.adapter.ItemListener;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;

class SiJiActivityItemClickListener implements ItemListener {

    final SiJiActivity activity;

    SiJiActivityItemClickListener(SiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position, int value, int type) {
    }

    @Override
    public void onItemClick(View view, int position, int value, int type) {
        // position indexes activity.drivers directly, so the adapter must show that same list in
        // the same order.
        Consignee consignee = activity.drivers.get(position);
        if (view.getId() == R.id.remove) {
            activity.remove(consignee.id);
        } else {
            if (!activity.needAdd) {
                Intent intent = new Intent();
                // putExtra only accepts an object through its Parcelable or Serializable
                // overloads, so Consignee must be one of these.
                intent.putExtra("data", consignee);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

}
