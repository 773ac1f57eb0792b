/*
 * Click handler on a FaHuoActivity that opens InputCacheActivity with the clicked view's tag as
 * the "data" extra, and waits for a result under request code 10002.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollatro.nav.android.input.InputCacheActivity;

class InputCacheClickListener implements View.OnClickListener {
    final FaHuoActivity activity;

    InputCacheClickListener(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InputCacheActivity.class);
        // The view's tag must be a String or null, or this cast throws ClassCastException.
        String tag = (String)v.getTag();
        intent.putExtra("data", tag);
        activity.startActivityForResult(intent, 10002);
    }
}
