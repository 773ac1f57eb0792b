/*
 * Reports the outcome of a request made from SearchSiJiResultActivity as a toast. On failure it
 * shows the server message, first swapping one specific reply for a fixed text; on success it
 * shows the message and closes the activity.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.net.BaseHttpCallback;

class SearchSiJiResultCallback extends BaseHttpCallback {

    final SearchSiJiResultActivity activity;

    SearchSiJiResultCallback(SearchSiJiResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpResponse response, Object userData) {
        super.onFailure(response, userData);
        // Only an exact match of this message is rewritten; any other failure text is shown as the
        // server sent it.
        if ("失败".equals(response.getMessage())) {
            response.setMessage("您已添加过该司机");
        }
        ToastUtils.show(activity.getBaseContext(), response.getMessage());
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        ToastUtils.show(activity.getBaseContext(), response.getMessage());
        activity.finish();
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        return super.onParseResponse(response, userData);
    }

}
