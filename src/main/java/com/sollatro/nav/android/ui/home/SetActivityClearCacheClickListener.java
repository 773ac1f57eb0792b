/*
 * Clears every entry in an input cache store built on the settings activity, then shows a fixed
 * confirmation toast.
 */
package com.sollatro.nav.android.ui.home;

import android.view.View;

import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.input.InputCacheStore;

class SetActivityClearCacheClickListener implements View.OnClickListener {

    final SetActivity activity;

    SetActivityClearCacheClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new InputCacheStore(activity).clearAll();
        ToastUtils.show(activity, "清除成功");
    }

}
