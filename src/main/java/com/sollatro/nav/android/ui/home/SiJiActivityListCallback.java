/*
 * Loads the driver list for SiJiActivity. onParseResponse turns each element of the reply's data
 * array into a Consignee and stores the list in the response extras under "data". onSuccess moves
 * that list into activity.drivers and hands it to the adapter.
 */
package com.sollatro.nav.android.ui.home;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.net.BaseHttpCallback;

class SiJiActivityListCallback extends BaseHttpCallback {

    final SiJiActivity activity;

    SiJiActivityListCallback(SiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        boolean result = super.onParseResponse(response, userData);
        if (result) {
            try {
                JSONObject json = response.getJson();
                // A missing data array stores an empty list; a parse error is logged and fails
                // the load.
                JSONArray array = json.optJSONArray("data");
                List<Consignee> drivers = new ArrayList<Consignee>();
                if (array != null) {
                    JSONObject item;
                    Consignee driver;
                    for (int i = 0; i < array.length(); i++) {
                        item = array.optJSONObject(i);
                        driver = new Consignee();
                        // Fields are read by key, with detail_name filling name. The portrait gets
                        // a fixed server prefix in front of its relative path, so a path like
                        // avatars/7.png becomes the prefix followed by avatars/7.png.
                        driver.id = JsonUtils.getString(item, "id");
                        driver.name = JsonUtils.getString(item, "detail_name");
                        driver.license = JsonUtils.getString(item, "license");
                        driver.mobile = JsonUtils.getString(item, "mobile");
                        driver.praise = JsonUtils.getString(item, "praise");
                        driver.portrait = "http://203.0.113.10:3000/" + JsonUtils.getString(item, "portrait");
                        drivers.add(driver);
                    }
                }
                // The list is stored even when it is empty, so onSuccess also clears the old rows
                // when the reply holds no drivers.
                response.getExtras().put("data", drivers);
            } catch (Exception e) {
                Logger.log(e);
                // Setting result to false turns a malformed body into the failure path instead of
                // success.
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        super.onSuccess(response, userData);
        // Clears and refills the same list object rather than replacing the field, so the item
        // click listener, which indexes activity.drivers, keeps seeing the current rows.
        activity.drivers.clear();
        // This unchecked cast depends on onParseResponse having stored a List<Consignee> under
        // "data".
        activity.drivers.addAll((List<Consignee>) response.getExtras().get("data"));
        activity.adapter.setItems(activity.drivers);
        // onRefreshComplete() runs on both success and failure, so the list view ends the same way on either path.
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(HttpResponse response, Object userData) {
        super.onFailure(response, userData);
        activity.listView.onRefreshComplete();
    }

}
