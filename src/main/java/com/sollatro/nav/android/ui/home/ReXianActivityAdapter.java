/*
 * Binds each hotline entry to a b_rexian_item row that shows its name and its phone.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollatro.lib.adapter.AdapterPosition;
import com.sollatro.lib.adapter.BaseListAdapter;
import com.sollatro.lib.adapter.ItemListener;
import com.sollatro.nav.android.R;

import java.util.List;

class ReXianActivityAdapter extends BaseListAdapter<List<ReXianActivity.HotlineEntry>> {

	ReXianActivityAdapter(Context context, ItemListener itemListener, List<ReXianActivity.HotlineEntry> data) {
		super(context, itemListener, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and both text fields are set on every call so it never keeps
		// the previous entry's text.
		View view = convertView != null ? convertView : inflater.inflate(R.layout.b_rexian_item, parent, false);
		ReXianActivity.HotlineEntry entry = data.get(position);
		((TextView) view.findViewById(R.id.nameTxt)).setText(entry.name);
		((TextView) view.findViewById(R.id.phoneTxt)).setText(entry.phone);
		// Ties the row to the constructor's item listener with this row's position.
		bindItemListener(view, new AdapterPosition(position));
		return view;
	}
}
