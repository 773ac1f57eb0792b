/*
 * HTTP callback that fills MineActivity's profile header. onParseResponse builds a UserInfo from
 * the "data" JSON object and stores it in the response extras as "info". onSuccess reads it back
 * and sets the nickname text and avatar image. Failures go to the base handler only while a user
 * is logged in.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.image.ImageLoader;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.UserManager;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.UserInfo;
import com.sollatro.nav.android.net.BaseHttpCallback;

import org.json.JSONObject;

class UserInfoCallback extends BaseHttpCallback {
    final MineActivity activity;

    UserInfoCallback(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        UserInfo user = (UserInfo)response.getExtras().get("info");
        // A missing "data" object leaves no "info" extra, so the header keeps its current values.
        if (user != null) {
            activity.nicknameText.setText(user.name);
            // default_user_avatar is the fallback drawable passed to the loader along with the
            // portrait URL.
            ImageLoader.displayImage(user.portraitUrl, activity.avatarImage, R.drawable.default_user_avatar);
        }
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        boolean flag = super.onParseResponse(response, userData);
        if (flag) {
            JSONObject data = response.getJson().optJSONObject("data");
            if (data != null) {
                UserInfo user = new UserInfo();
                user.id = JsonUtils.getString(data, "id");
                user.identifiedNumber = JsonUtils.getString(data, "identified_number");
                user.name = JsonUtils.getString(data, "detail_name");
                user.gender = JsonUtils.getString(data, "gender");
                user.companyName1 = JsonUtils.getString(data, "company_name1");
                user.companyName2 = JsonUtils.getString(data, "company_name2");
                user.companyName3 = JsonUtils.getString(data, "company_name3");
                user.createdTime = JsonUtils.getString(data, "created_time");
                user.portraitUrl = "http://203.0.113.10:3000/" + JsonUtils.getString(data, "portrait");
                // praise is read as a number here, while SearchResultCallback reads the same key
                // as a string.
                user.praise = JsonUtils.getNumber(data, "praise");

                response.getExtras().put("info", user);
            }
        }
        return flag;
    }

    @Override
    public void onFailure(HttpResponse result, Object userData) {
        UserManager mgr = UserManager.getInstance();
        // When no user is logged in, the failure is dropped and no base failure handling runs.
        if (mgr.isLoggedIn()) {
            super.onFailure(result, userData);
        }
    }
}
