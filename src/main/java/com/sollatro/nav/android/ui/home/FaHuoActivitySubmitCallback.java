/*
 * Handles the reply to FaHuoActivity's submit request. On success it toasts the server's message
 * with the success icon, sets RESULT_OK and closes the activity.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;

class FaHuoActivitySubmitCallback extends BaseHttpCallback {

    final FaHuoActivity activity;

    FaHuoActivitySubmitCallback(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        // Uses the application instance as the toast context, which stays valid after this
        // activity finishes.
        ToastUtils.show(BaseApplication.getInstance(), response.getMessage(), R.drawable.succeed);
        // The result must be set before finish() for the calling screen to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        return super.onParseResponse(response, userData);
    }

}
