/*
 * On a successful response, shows the server message as a success toast and finishes the given
 * activity; unlike CloseOnSuccessHandler it requests no tab change.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;

final class FinishOnSuccessHandler extends BaseHttpCallback {

    final Activity activity;

    FinishOnSuccessHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        ToastUtils.show(BaseApplication.getInstance(), response.getMessage(), R.drawable.succeed);
        activity.finish();
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        // Only delegates, so the base parsing alone decides success.
        return super.onParseResponse(response, tag);
    }

}
