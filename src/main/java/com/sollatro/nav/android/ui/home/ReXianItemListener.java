/*
 * List item handler for ReXianActivity. A click looks up the hotline entry at the clicked position
 * and opens dialog 10001 with its phone number under "data". Long clicks do nothing.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.view.View;

import com.sollatro.lib.adapter.ItemListener;

class ReXianItemListener implements ItemListener {

    final ReXianActivity activity;

    ReXianItemListener(ReXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View v, int position, int groupPosition, int row) {
        
    }

    @Override
    public void onItemClick(View v, int position, int groupPosition, int row) {
        ReXianActivity.HotlineEntry entry = activity.hotlines.get(position);
        Bundle args = new Bundle();
        args.putString("data", entry.phone);
        activity.openDialog(10001, args);
    }
}
