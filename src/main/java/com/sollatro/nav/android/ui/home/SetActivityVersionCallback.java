/*
 * Checks the server for a newer app version on behalf of the settings screen. onParseResponse
 * copies the version string from the reply's data object into SetActivity.version. onSuccess then
 * passes the installed version name and that field to canUpdate, and opens dialog 10002 when it
 * returns true.
 */
package com.sollatro.nav.android.ui.home;

import org.json.JSONObject;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.AppUtils;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.nav.android.net.BaseHttpCallback;

class SetActivityVersionCallback extends BaseHttpCallback {

    final SetActivity activity;

    SetActivityVersionCallback(SetActivity activity, boolean showProgress) {
        // showProgress is handed to the base callback unchanged.
        super(showProgress);
        this.activity = activity;
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object userData) {
        boolean result = super.onParseResponse(response, userData);

        if (result) {
            try {
                JSONObject json = response.getJson();
                // If the reply has no data object, version keeps whatever value it already held,
                // and onSuccess compares against that.
                json = json.optJSONObject("data");
                if (json != null) {
                    activity.version = JsonUtils.getString(json, "version");
                }
            } catch (Exception e) {
                // Errors while reading the JSON are only logged; result still carries the base
                // parse outcome, so a malformed data object does not turn the call into a failure.
                Logger.log(e);
            }
        }

        return result;
    }

    @Override
    public void onSuccess(HttpResponse response, Object userData) {
        super.onSuccess(response, userData);
        if (activity.canUpdate(AppUtils.getVersionName(), activity.version)) {
            activity.openDialog(10002, null);
        }
    }

}
