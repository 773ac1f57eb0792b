/*
 * Turns an order detail response into an Order and hands it to YunDanDetailActivity.showTask.
 * onParseResponse builds the Order, including its state history, from the "data" object and stores
 * it in the response extras under "data". onSuccess reads it back from there, so it depends on
 * parsing having run first. Parse errors are logged without changing the success result, and in
 * that case no Order is stored.
 */
package com.sollatro.nav.android.ui.home;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.net.BaseHttpCallback;

class YunDanDetailResponseHandler extends BaseHttpCallback {

    final YunDanDetailActivity activity;

    YunDanDetailResponseHandler(YunDanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        boolean success = super.onParseResponse(response, tag);
        if (success) {
            try {
                // A missing or non-object "data" still counts as success, but no Order goes into
                // the extras.
                JSONObject data = response.getJson().optJSONObject("data");
                if (data != null) {
                    Order order = new Order();

                    order.id = JsonUtils.getString(data, "id");
                    order.cargoName = JsonUtils.getString(data, "cargooName");
                    order.category = JsonUtils.getString(data, "category");
                    order.companyName = JsonUtils.getString(data, "companyName");
                    order.consigneeName = JsonUtils.getString(data, "consignee_name");
                    order.createdTime = JsonUtils.getString(data, "created_time");
                    order.currentState = JsonUtils.getString(data, "current_state");
                    order.millions = JsonUtils.getLong(data, "millions");
                    order.destination = JsonUtils.getString(data, "destination");
                    order.etd = JsonUtils.getString(data, "etd");
                    order.consignor = JsonUtils.getString(data, "consignor");
                    order.license = JsonUtils.getString(data, "license");
                    order.mobile = JsonUtils.getString(data, "mobile");
                    order.orderNumber = JsonUtils.getString(data, "order_number");
                    order.origin = JsonUtils.getString(data, "origin");
                    order.quantity = JsonUtils.getString(data, "quantity");
                    order.consignee = JsonUtils.getString(data, "consignee");
                    order.stateCode = JsonUtils.getString(data, "current_state_code");
                    order.type = JsonUtils.getString(data, "type");
                    order.reviewContent = JsonUtils.getString(data, "review_content");
                    order.level = JsonUtils.getInt(data, "level");
                    order.description = JsonUtils.getString(data, "description");
                    // The portrait path is made absolute by always prefixing a fixed server base,
                    // even when the path is empty.
                    order.portrait = "http://203.0.113.10:3000/" + JsonUtils.getString(data, "portrait");

                    // An empty mobile falls back to the consignee value, so it stays empty only
                    // when both are.
                    if (StringUtils.isEmpty(order.mobile)) {
                        order.mobile = order.consignee;
                    }

                    JSONArray states = data.optJSONArray("states");
                    // states is left unassigned when the array is missing or empty.
                    if (states != null && states.length() > 0) {
                        order.states = new ArrayList<Order.OrderState>();
                        for (int i = 0; i < states.length(); i++) {
                            JSONObject item = states.optJSONObject(i);

                            Order.OrderState s = order.new OrderState();
                            // index is the position in the array, so the states keep the server's
                            // order.
                            s.index = i;
                            s.stateName = JsonUtils.getString(item, "stateName");
                            s.createTime = JsonUtils.getString(item, "createTime");
                            s.refuseReason = JsonUtils.getString(item, "refuse_reason");
                            s.refuseDesc = JsonUtils.getString(item, "refuse_desc");
                            String imgUrl = JsonUtils.getString(item, "image_url");
                            // Image paths get the same prefix, but only when present; otherwise
                            // imageUrl is not assigned.
                            if (StringUtils.isNotEmpty(imgUrl)) {
                                s.imageUrl = "http://203.0.113.10:3000/" + imgUrl;
                            }
                            // An error while rewriting one state is logged and the state is still
                            // added, so the index sequence stays intact.
                            try {
                                if ("已拒绝".equals(s.stateName)) {
                                    // Expand the refuse reason codes into readable text
                                    if (StringUtils.isNotEmpty(s.refuseReason)) {
                                        // Each letter in the reason is replaced, in every place it
                                        // occurs, by its line of text; e.g. "ac" becomes the
                                        // a-line followed by the c-line, each ending in a newline.
                                        s.refuseReason = s.refuseReason.replace("a", "价格变动，运输成本高\n")
                                        .replace("b", "用油急切，但排队过长\n")
                                        .replace("c", "车辆故障，无法正常运输\n")
                                        .replace("d", "油品换罐，质量存在差异\n")
                                        .replace("e", "交通，交警查车过严\n")
                                        .replace("f", "重复性订单导致本笔业务需删除\n");
                                    }
                                    // The reason is appended to stateName itself, followed by
                                    // refuseDesc under its own heading when present, so one
                                    // combined string is shown.
                                    s.stateName += " 理由如下:\n" + s.refuseReason;
                                    if (StringUtils.isNotEmpty(s.refuseDesc)) {
                                        s.stateName += "补充:\n" + s.refuseDesc;
                                    }
                                }
                            } catch (Exception ex) {
                                Logger.error(ex);
                            }
                            order.states.add(s);
                        }
                    }

                    // Stored only when data was present and parsing got here without an exception.
                    response.getExtras().put("data", order);
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
        return success;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        // Base handling runs before the Order is read.
        super.onSuccess(response, tag);
        Order order = (Order) response.getExtras().get("data");
        // order is null here when the response had no usable data object.
        activity.showTask(order);
    }

    @Override
    public void onFailure(HttpResponse response, Object tag) {
        super.onFailure(response, tag);
    }

}
