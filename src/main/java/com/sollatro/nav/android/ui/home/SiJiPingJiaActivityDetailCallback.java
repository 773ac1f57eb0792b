/*
 * Fills the SiJiPingJiaActivity header with one driver's details. onParseResponse builds Consignee
 * objects from the data array and stores them in the response extras under "data". onSuccess takes
 * the first one, writes its name, mobile, license and praise into the text views, and loads its
 * portrait into the image view. Nothing changes when the list is missing or empty.
 */
package com.sollatro.nav.android.ui.home;

import android.widget.ImageView;

import com.sollatro.nav.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.image.ImageLoader;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.net.BaseHttpCallback;

class SiJiPingJiaActivityDetailCallback extends BaseHttpCallback {

    final SiJiPingJiaActivity activity;
    SiJiPingJiaActivityDetailCallback(SiJiPingJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        super.onSuccess(response, userData);
        List<Consignee> driverList = (List<Consignee>) response.getExtras().get("data");
        // Only the first entry is used; any further drivers in the reply are ignored.
        if (driverList != null && driverList.size() > 0) {
            activity.nameView.setText(driverList.get(0).name);
            activity.phoneView.setText(driverList.get(0).mobile);
            activity.plateView.setText(driverList.get(0).license);
            activity.commentView.setText(driverList.get(0).praise);
            // The image view is looked up by id on each success rather than kept in a field.
            ImageView imageView = (ImageView) activity.findViewById(R.id.imageView);
            // The portrait address was already made absolute in onParseResponse; b_siji_avatar_0
            // is passed to ImageLoader as the default drawable.
            ImageLoader.displayImage(driverList.get(0).portrait, imageView, R.drawable.b_siji_avatar_0);
        }
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        boolean result = super.onParseResponse(response, userData);
        if (result) {
            try {
                JSONObject json = response.getJson();
                JSONArray array = json.optJSONArray("data");
                List<Consignee> drivers = new ArrayList<Consignee>();
                if (array != null) {
                    JSONObject item;
                    Consignee driver;
                    for (int i = 0; i < array.length(); i++) {
                        item = array.optJSONObject(i);
                        driver = new Consignee();
                        driver.id = JsonUtils.getString(item, "id");
                        driver.name = JsonUtils.getString(item, "detail_name");
                        driver.license = JsonUtils.getString(item, "license");
                        driver.mobile = JsonUtils.getString(item, "mobile");
                        driver.praise = JsonUtils.getString(item, "praise");
                        // Portrait paths get the same fixed server prefix as in the driver list
                        // parser, which makes them absolute.
                        driver.portrait = "http://203.0.113.10:3000/" + JsonUtils.getString(item, "portrait");
                        drivers.add(driver);
                    }
                    // Extras are set only when a data array exists. Otherwise onSuccess reads null
                    // and leaves the views unchanged.
                    response.getExtras().put("data", drivers);
                }
            } catch (Exception e) {
                // A parse error is only logged, and result keeps the base value. The list is
                // stored only after the loop finishes, so onSuccess then finds nothing in extras
                // and changes nothing.
                Logger.log(e);
            }
        }
        return result;
    }

}
