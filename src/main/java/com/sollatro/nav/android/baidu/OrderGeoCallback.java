/*
 * Receives the order geo-point response for LineActivity. onParseResponse turns the data array
 * into LatLng points and swaps them into the activity's list. onSuccess redraws, and both
 * onSuccess and onFailure clear the loading flag so the next refresh can send a request.
 */
package com.sollatro.nav.android.baidu;

import com.baidu.mapapi.model.LatLng;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.nav.android.net.BaseHttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderGeoCallback extends BaseHttpCallback{

	final LineActivity activity;

	OrderGeoCallback(LineActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpResponse response, Object extra) {
		super.onFailure(response, extra);
		activity.loading = false;
	}

	@Override
	public void onSuccess(HttpResponse response, Object extra) {
		// onParseResponse has already replaced geoPoints, so the redraw shows the new points.
		activity.drawRoute();
		activity.loading = false;
	}

	@Override
	public boolean onParseResponse(HttpResponse response, Object extra) {
		boolean parsed = super.onParseResponse(response, extra);
		if (parsed) {
			try {
				JSONObject res = response.getJson();
				JSONArray array = res.optJSONArray("data");
				if (array != null) {
					List<LatLng> datas = new ArrayList<LatLng>();
					// Each element's latitude and longitude fields become one point in the
					// server's order, so the first element decides where the camera centers and
					// the end marker sits.
					for (int i=0; i<array.length(); i++) {
						JSONObject json = array.optJSONObject(i);
						LatLng location = new LatLng(JsonUtils.getDouble(json, "latitude"),
														JsonUtils.getDouble(json, "longitude"));
						datas.add(location);
					}
					// The list is replaced in place only after every element has parsed, so if
					// parsing throws, the old points stay and onSuccess redraws them. A response
					// without a data array also keeps them.
					activity.geoPoints.clear();
					activity.geoPoints.addAll(datas);
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		return parsed;
	}

}
