/*
 * Completes a rating submit. On success it calls YunDanActivity.requestTab(5) and toasts the
 * server message with the success icon, using the application context. It then sets RESULT_OK and
 * closes SiJiPingJiaActivity.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;

class SiJiPingJiaActivitySubmitCallback extends BaseHttpCallback {

    final SiJiPingJiaActivity activity;

    SiJiPingJiaActivitySubmitCallback(SiJiPingJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        YunDanActivity.requestTab(5);
        ToastUtils.show(BaseApplication.getInstance(), response.getMessage(), R.drawable.succeed);
        // The result must be set before finish() for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        return super.onParseResponse(response, userData);
    }

}
