/*
 * Handles the response to an order submitted from FaHuoActivity. After a successful parse it
 * caches the order on the activity, and onSuccess then shows the message, clears the form, and
 * navigates according to the request.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.BaseHttpCallback;

class FaHuoSubmitCallback extends BaseHttpCallback {

    final FaHuoActivity activity;

    FaHuoSubmitCallback(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        ToastUtils.show(BaseApplication.getInstance(), response.getMessage(), R.drawable.succeed);
        activity.etdText.setText("");
        activity.quantityText.setText("");
        activity.originText.setText("");
        activity.destinationText.setText("");
        activity.cargoNameText.setText("");
        activity.categoryText.setText("");
        // The stored category and cargo name are cleared along with the text fields, so the next
        // submit cannot reuse the previous selections.
        activity.category = null;
        activity.cargoName = null;
        activity.consigneeText.setText("");
        activity.phoneText.setText("");
        activity.licenseText.setText("");

        // The request's own "state" parameter decides the next step: "confirm", as sent by
        // ConfirmStateClickListener, opens WaitSiJiConfirmActivity under request code 10003.
        if ("confirm".equals(response.getParams().get("state"))) {
            Intent intent = new Intent(activity, WaitSiJiConfirmActivity.class);

            activity.startActivityForResult(intent, 10003);
        }

        // Only a form launched with showBackBtn true, such as the edit flow, closes here;
        // otherwise it stays open and empty.
        if (activity.showBackBtn) {
            activity.finish();
        }

    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        boolean success = super.onParseResponse(response, tag);
        if (success) {
            activity.cacheOrder(response);
        }
        return success;
    }

}
