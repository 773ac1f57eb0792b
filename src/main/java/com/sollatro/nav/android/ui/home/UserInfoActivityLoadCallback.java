/*
 * Loads the user profile into UserInfoActivity. onParseResponse maps the reply's data object to a
 * UserInfo and stores it in the response extras under "info". onSuccess copies the name, identity
 * number, three company names and gender into the form and redraws the gender buttons.
 */
package com.sollatro.nav.android.ui.home;

import org.json.JSONObject;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.nav.android.model.UserInfo;
import com.sollatro.nav.android.net.BaseHttpCallback;

class UserInfoActivityLoadCallback extends BaseHttpCallback {

    final UserInfoActivity activity;

    UserInfoActivityLoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        UserInfo info = (UserInfo) response.getExtras().get("info");
        // With no data object, no info is stored, and the form keeps its current contents.
        if (info != null) {
            activity.nicknameText.setText(info.name);
            activity.identityText.setText(info.identifiedNumber);
            activity.companyText1.setText(info.companyName1);
            activity.companyText2.setText(info.companyName2);
            activity.companyText3.setText(info.companyName3);
            // gender is assigned before refreshGenderButtons so the buttons show the loaded value.
            activity.gender = info.gender;
            activity.refreshGenderButtons();
        }
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        boolean result = super.onParseResponse(response, userData);
        if (result) {
            JSONObject data = response.getJson().optJSONObject("data");
            if (data != null) {
                UserInfo info = new UserInfo();
                info.id = JsonUtils.getString(data, "id");
                info.identifiedNumber = JsonUtils.getString(data, "identified_number");
                // detail_name fills name, the same key mapping the driver parsers use.
                info.name = JsonUtils.getString(data, "detail_name");
                info.gender = JsonUtils.getString(data, "gender");
                info.companyName1 = JsonUtils.getString(data, "company_name1");
                info.companyName2 = JsonUtils.getString(data, "company_name2");
                info.companyName3 = JsonUtils.getString(data, "company_name3");
                info.createdTime = JsonUtils.getString(data, "created_time");
                response.getExtras().put("info", info);
            }
        }
        return result;
    }

}
