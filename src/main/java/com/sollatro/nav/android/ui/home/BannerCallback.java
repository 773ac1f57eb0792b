/*
 * Turns the objects in the response's data array into BannerItems during parsing and keeps them in
 * the response extras. onSuccess then hands that list to HomeActivity.showBanners.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.nav.android.net.BaseHttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banners of /scrollImages.
 */
class BannerCallback extends BaseHttpCallback {
	final HomeActivity activity;

	BannerCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onParseResponse(HttpResponse response, Object tag) {
		boolean result = super.onParseResponse(response, tag);
		if (result) {
			List<HomeActivity.BannerItem> list = new ArrayList<HomeActivity.BannerItem>();
			JSONArray data = response.getJson().optJSONArray("data");
			// A missing array yields an empty list, and entries that aren't objects are skipped.
			for (int i = 0; data != null && i < data.length(); i++) {
				JSONObject item = data.optJSONObject(i);
				if (item != null) {
					// BannerItem is an inner class, so each one needs the activity as its outer
					// instance.
					HomeActivity.BannerItem banner = activity.new BannerItem();
					banner.title = JsonUtils.getString(item, "title");
					// image_url is a path relative to the server root, and it is appended after a
					// slash.
					banner.imageUrl = "http://203.0.113.10:3000/" + JsonUtils.getString(item, "image_url");
					banner.link = JsonUtils.getString(item, "link");
					banner.type = JsonUtils.getString(item, "type");
					list.add(banner);
				}
			}
			response.getExtras().put("banners", list);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HttpResponse response, Object tag) {
		activity.showBanners((List<HomeActivity.BannerItem>) response.getExtras().get("banners"));
	}
}
