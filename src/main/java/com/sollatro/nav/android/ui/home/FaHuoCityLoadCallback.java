/*
 * Turns a flat "data" array into a two-level picker. Top-level entries go into the activity's
 * categoryItems, and the children of each one form the list at the same index in categoryGroups.
 * onParseResponse fills both lists, and onSuccess then hands them to cargoPicker. Failures are
 * reported through the base class only while the app is active.
 */
package com.sollatro.nav.android.ui.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.utils.AppState;
import com.sollatro.lib.utils.JsonUtils;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.pickview.PickerItem;
import com.sollatro.nav.android.model.City;
import com.sollatro.nav.android.net.BaseHttpCallback;

class FaHuoCityLoadCallback extends BaseHttpCallback {

    final FaHuoActivity activity;

    FaHuoCityLoadCallback(FaHuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response, Object tag) {
        // With no top-level entries the picker is left unconfigured.
        if (!activity.categoryItems.isEmpty()) {
            activity.cargoPicker.setPicker(activity.categoryItems, activity.categoryGroups, true);

            // Empty labels and selection 0,0 start the picker on the first top-level entry and its
            // first child.
            activity.cargoPicker.setLabels("", "");
            activity.cargoPicker.setSelectOptions(0, 0);
        }
    }

    @Override
    public void onFailure(HttpResponse response, Object tag) {
        if (AppState.getInstance().isActive()) {
            super.onFailure(response, tag);
        }
    }

    @Override
    public boolean onParseResponse(HttpResponse response, Object tag) {
        boolean success = super.onParseResponse(response, tag);
        if (success) {
            JSONArray ja = response.getJson().optJSONArray("data");
            if (ja != null) {
                // Maps a top-level name to its id; because the key is the name, two top-level
                // entries with the same name both resolve to the id stored last.
                Map<String, String> category_ids = new HashMap<String, String>();
                Map<String, ArrayList<PickerItem>> categories = new HashMap<String, ArrayList<PickerItem>>();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject entry = ja.optJSONObject(i);
                    City c = new City();
                    c.id = JsonUtils.getString(entry, "id");
                    c.name = JsonUtils.getString(entry, "name");
                    c.parentId = JsonUtils.getString(entry, "parent_id");
                    c.activate = JsonUtils.getInt(entry, "activate");

                    // Entries with activate 0 are dropped, and so are any children grouped under
                    // them, since no top-level item carries their parent id.
                    if (c.activate != 0) {

                        PickerItem item = new PickerItem();
                        item.text = c.name;
                        item.data = c;

                        // Entries without a parent are top level, the rest are grouped by parent id
                        if (StringUtils.isEmpty(c.parentId)) {
                            // Appends to the activity's existing list rather than replacing it.
                            activity.categoryItems.add(item);
                            category_ids.put(c.name, c.id);
                        } else {
                            if (!categories.containsKey(c.parentId)) {
                                categories.put(c.parentId, new ArrayList<PickerItem>());
                            }

                            categories.get(c.parentId).add(item);
                        }
                    }
                }

                // Builds one group per top-level item in the same order; e.g. {id 1, A}, {id 2, B,
                // parent 1} and {id 3, C, parent 9} give items [A] and groups [[B]], and C is
                // dropped because no top-level entry has id 9.
                for (PickerItem ct : activity.categoryItems) {
                    String id = category_ids.get(ct.text);
                    ArrayList<PickerItem> items = categories.get(id);

                    // A top-level entry without children still gets an empty list, which keeps
                    // both lists the same length.
                    if (items == null) {
                        items = new ArrayList<PickerItem>();
                    }

                    activity.categoryGroups.add(items);
                }

                Logger.debug(activity.categoryItems);
                Logger.debug(activity.categoryGroups);
            }
        }
        return success;
    }

}
