/*
 * Loads one page of orders for YunDanFragment and merges it into the fragment's list.
 * onParseResponse turns the "data" array into Order objects and stores them in the response
 * extras. onSuccess reads them back, sets hasMore, and replaces or extends fragment.orders
 * depending on the page. It then advances fragment.page and refreshes the adapter and the
 * pull-to-refresh list.
 */
package com.sollatro.nav.android.ui.home;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.AppState;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.net.BaseHttpCallback;

class YunDanListCallback extends BaseHttpCallback {

    final YunDanFragment fragment;

    YunDanListCallback(YunDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        boolean success = super.onParseResponse(response, tag);
        if (success) {
            try {
                // With no "data" array, an empty page is stored in the extras.
                JSONArray ja = response.getJson().optJSONArray("data");
                List<Order> orders = new ArrayList<Order>();
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject item = ja.optJSONObject(i);

                        Order order = new Order();

                        order.id = JsonUtils.getString(item, "id");
                        order.cargoName = JsonUtils.getString(item, "cargoo_name");
                        order.category = JsonUtils.getString(item, "category");
                        order.companyName = JsonUtils.getString(item, "company_name");
                        order.consigneeName = JsonUtils.getString(item, "consignee_name");
                        order.createdTime = JsonUtils.getString(item, "created_time");
                        order.currentState = JsonUtils.getString(item, "current_state");
                        order.millions = JsonUtils.getLong(item, "millions");
                        order.destination = JsonUtils.getString(item, "destination");
                        order.etd = JsonUtils.getString(item, "etd");
                        order.consignor = JsonUtils.getString(item, "consignor");
                        order.license = JsonUtils.getString(item, "license");
                        order.mobile = JsonUtils.getString(item, "mobile");
                        order.orderNumber = JsonUtils.getString(item, "order_number");
                        order.origin = JsonUtils.getString(item, "origin");
                        order.quantity = JsonUtils.getString(item, "quantity");
                        order.consignee = JsonUtils.getString(item, "consignee");
                        order.stateCode = JsonUtils.getString(item, "current_state_code");
                        order.type = JsonUtils.getString(item, "type");
                        // Unlike the detail handler, the list reads img_url and waiting but no
                        // state history.
                        order.imgUrl = JsonUtils.getString(item, "img_url");
                        order.waiting = JsonUtils.getString(item, "waiting");
                        order.description = JsonUtils.getString(item, "description");

                        orders.add(order);
                    }
                }

                response.getExtras().put("data", orders);
            } catch (Exception ex) {
                Logger.error(ex);
                success = false;
            }
        }
        return success;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        super.onSuccess(response, tag);
        // Relies on the list stored by onParseResponse; the unchecked cast matches the type put
        // there.
        List<Order> orders = (List<Order>) response.getExtras().get("data");
        // A full page of 10 or more means another page may exist: 10 orders set hasMore true, 7
        // set it false.
        if (orders.size() >= 10) {
            fragment.hasMore = true;
        } else {
            fragment.hasMore = false;
        }
        // A page-1 response drops the earlier orders before appending the new ones; later pages
        // only extend the list.
        if (response.getPage() == 1) {
            fragment.orders.clear();
        }
        // Incremented on every success, whichever page the response was for.
        fragment.page += 1;

        fragment.orders.addAll(orders);

        // The adapter gets the whole accumulated list, not just the new page.
        fragment.adapter.setItems(fragment.orders);

        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(HttpResponse response, Object tag) {
        // Stopped before the active check, so the refresh indicator ends even when no failure
        // message is shown.
        fragment.listView.onRefreshComplete();
        if (AppState.getInstance().isActive()) {
            super.onFailure(response, tag);
        }
    }
}
