/*
 * On a successful profile save, it shows a fixed confirmation toast instead of the server message,
 * sets RESULT_OK and closes UserInfoActivity.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.net.BaseHttpCallback;

class UserInfoActivitySaveCallback extends BaseHttpCallback {

    final UserInfoActivity activity;

    UserInfoActivitySaveCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        ToastUtils.show(activity.getBaseContext(), "修改成功！");
        // The result must be set before finish() for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        return super.onParseResponse(response, userData);
    }

}
