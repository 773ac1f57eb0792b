/*
 * Handles a response by showing the server message as a success toast, and does nothing else: the
 * activity is neither updated nor finished, and parsing stays with BaseHttpCallback.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;

class AppraiseResultCallback extends BaseHttpCallback {

    final YunDanPingJiaActivity activity;

    AppraiseResultCallback(YunDanPingJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        // The toast's context is the application instance, not the held activity.
        ToastUtils.show(BaseApplication.getInstance(), response.getMessage(), R.drawable.succeed);
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        return super.onParseResponse(response, tag);
    }

}
