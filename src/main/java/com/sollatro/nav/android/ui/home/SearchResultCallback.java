/*
 * HTTP callback for the SearchSiJiActivity phone search. onParseResponse turns the response's
 * "data" JSON array into Consignee objects and stores the list in the response extras. onSuccess
 * depends on that stored list: it either shows a not-found toast or opens SearchSiJiResultActivity
 * with the list and finishes the search screen.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.net.BaseHttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResultCallback extends BaseHttpCallback {
    final SearchSiJiActivity activity;

    SearchResultCallback(SearchSiJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse result, Object userData) {
        // A missing key and an empty list both count as not found. The key is missing when the
        // base parse fails or the array is absent.
        List<Consignee> data = (List<Consignee>)result.getExtras().get("data");
        if (data == null || data.size() <= 0) {
            ToastUtils.show(activity, "未找到");
        } else {
            Intent intent = new Intent(activity.getBaseContext(), SearchSiJiResultActivity.class);
            // The cast holds because the parser builds an ArrayList, and Consignee is read back as
            // Serializable elsewhere.
            intent.putExtra("data", (Serializable)data);
            activity.startActivity(intent);
            // Finishing removes the search screen, so going back from the results skips it.
            activity.finish();
        }
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        // The array is parsed only when the base class accepts the response. A parsing exception
        // is only logged, and the base result is returned unchanged.
        boolean flag = super.onParseResponse(response, userData);
        if (flag) {
            try {
                JSONArray arr = response.getJson().optJSONArray("data");
                List<Consignee> items = new ArrayList<Consignee>();
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject object = arr.optJSONObject(i);
                        Consignee item = new Consignee();
                        item.id = JsonUtils.getString(object, "id");
                        item.name = JsonUtils.getString(object, "detail_name");
                        item.license = JsonUtils.getString(object, "license");
                        item.mobile = JsonUtils.getString(object, "mobile");
                        item.praise = JsonUtils.getString(object, "praise");
                        // The portrait value is appended to the server root to form a full image
                        // URL.
                        item.portrait = "http://203.0.113.10:3000/" + JsonUtils.getString(object, "portrait");

                        items.add(item);
                    }

                    // The list is stored only when the array exists, so a response without it
                    // reaches onSuccess as not found.
                    response.getExtras().put("data", items);
                }
            }
            catch (Exception e) {
                Logger.error(e);
            }
        }

        return flag;
    }

}
