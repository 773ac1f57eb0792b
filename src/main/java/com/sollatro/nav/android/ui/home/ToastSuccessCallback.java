/*
 * Shows the server message as a success toast and does nothing else; parsing is left to the base
 * class.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;

final class ToastSuccessCallback extends BaseHttpCallback {

    final Activity activity;


    ToastSuccessCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        // Unlike the handlers that use the application instance, this toast uses the held activity
        // as its context.
        ToastUtils.show(activity, response.getMessage(), R.drawable.succeed);
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        return super.onParseResponse(response, tag);
    }

}
