/*
 * Lists the support hotlines parsed from a string array resource and shows a dialog offering to
 * copy a number. onCreate fills hotlines once and hands them, with a ReXianItemListener, to the
 * adapter. onCreateDialog builds the copy dialog for id 10001 from the number stored under "data"
 * in the dialog args.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.sollatro.lib.dialog.CommonDialog;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服热线: the hotlines; a tap offers to copy the number.
 */
public class ReXianActivity extends BaseActivity {

	/**
	 * One hotline, read from an entry "name|phone" of the string array "hotlines".
	 */
	static class HotlineEntry {
		final String name;
		final String phone;

		HotlineEntry(String name, String phone) {
			this.name = name;
			this.phone = phone;
		}
	}

	final List<HotlineEntry> hotlines = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_rexian);
		setTitleText("客服热线");
		for (String line : getResources().getStringArray(R.array.hotlines)) {
			// The limit 2 splits only at the first bar, so "Help|400|1" gives name "Help" and
			// phone "400|1"; a line with no bar becomes both the name and the phone.
			String[] parts = line.split("\\|", 2);
			hotlines.add(new HotlineEntry(parts[0], parts.length > 1 ? parts[1] : parts[0]));
		}
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ReXianActivityAdapter(this, new ReXianItemListener(this), hotlines));
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Without args there is no number to show, so the id falls through to the base class.
		if (id == 10001 && args != null) {
			String phone = args.getString("data");
			CommonDialog dialog = new CommonDialog(this, "客服热线", phone, "复制", "取消");
			dialog.setOnButtonClickListener(new CopyTextDialogListener(this, phone));
			return dialog;
		}
		return super.onCreateDialog(id, args);
	}
}
