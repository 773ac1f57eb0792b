/*
 * On a successful response, shows the server message as a success toast, asks YunDanActivity to
 * switch to tab 1 and closes the given activity; parsing is left to the base class.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;

final class CloseOnSuccessHandler extends BaseHttpCallback {

    final Activity activity;

    CloseOnSuccessHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        ToastUtils.show(BaseApplication.getInstance(), response.getMessage(), R.drawable.succeed);
        // The static call needs no reference to the list screen, and it runs before finish so the
        // request is made while this activity still exists.
        YunDanActivity.requestTab(1);
        activity.finish();
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        return super.onParseResponse(response, tag);
    }

}
