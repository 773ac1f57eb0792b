package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;
import com.sollatro.lib.http.HttpResponse;

/**
 * On success, toasts the server message with the succeed icon, then shows the list refreshing and
 * reloads it.
 */
class SiJiActivityRefreshCallback extends BaseHttpCallback {

    final SiJiActivity activity;

    SiJiActivityRefreshCallback(SiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        // The application context keeps the toast independent of this activity's lifetime.
        ToastUtils.show(BaseApplication.getInstance(), response.getMessage(), R.drawable.succeed);
        activity.listView.setRefreshing();
        activity.loadDrivers();
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        return super.onParseResponse(response, userData);
    }

}
