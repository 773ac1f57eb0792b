/*
 * On a successful response, opens WaitSiJiConfirmActivity from the given activity for a result
 * under request code 10001.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;
import android.content.Intent;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.nav.android.net.BaseHttpCallback;

final class WaitSiJiConfirmCallback extends BaseHttpCallback {

    final Activity activity;

    WaitSiJiConfirmCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        Intent i = new Intent(activity, WaitSiJiConfirmActivity.class);
        // The activity is not finished, so it can receive the result when the wait screen closes.
        activity.startActivityForResult(i, 10001);
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        // Only delegates; no data is taken from the response.
        return super.onParseResponse(response, tag);
    }

}
