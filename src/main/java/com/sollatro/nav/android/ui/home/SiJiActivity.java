/*
 * Shows the user's drivers in a pull-to-refresh swipe list, reloads them from the server each time
 * the screen resumes and deletes one on request. onCreate reads needAdd, which is true when the
 * extra is absent, makes the right button open the search via its listener, and binds
 * DriverAdapter over drivers with removable rows. loadDrivers answers into
 * SiJiActivityListCallback and remove into SiJiActivityRefreshCallback. The nested adapter is also
 * used by SearchSiJiResultActivity with removable false.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollatro.lib.adapter.AdapterPosition;
import com.sollatro.lib.adapter.BaseListAdapter;
import com.sollatro.lib.adapter.ItemListener;
import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.image.ImageLoader;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.net.ApiRequest;
import com.sollatro.nav.android.widget.PullToRefreshSwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机: the user's drivers; a row's remove button deletes one, and with needAdd false a row tap
 * returns that driver to the caller.
 */
public class SiJiActivity extends BaseActivity {

	/**
	 * Created once and handed to the adapter in onCreate; the field is final, so it never points
	 * at another list.
	 */
	final List<Consignee> drivers = new ArrayList<Consignee>();
	DriverAdapter adapter;
	PullToRefreshSwipeListView listView;
	boolean needAdd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_siji);
		setTitleText("司机");
		needAdd = getIntent().getBooleanExtra("needAdd", true);
		setRightButton(true, 1);
		getRightButton().setText("添加");
		getRightButton().setOnClickListener(new SiJiActivityStartSearchClickListener(this));
		listView = (PullToRefreshSwipeListView) findViewById(R.id.listView);
		adapter = new DriverAdapter(this, new SiJiActivityItemClickListener(this), drivers, true);
		listView.setAdapter(adapter);
		// The list shows this view whenever the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.emptyView));
		listView.setOnRefreshListener(new SiJiActivityRefreshListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so each return to this screen reloads the
		// drivers; setRefreshing shows the pull indicator while the request runs.
		listView.setRefreshing();
		loadDrivers();
	}

	void loadDrivers() {
		ApiRequest request = new ApiRequest();
		request.setUrl("http://203.0.113.10:3000/consignees");
		new HttpTask(request, new SiJiActivityListCallback(this), this);
	}

	void remove(String id) {
		ApiRequest request = new ApiRequest();
		request.setPost(true);
		// The driver id goes into the path rather than into a parameter.
		request.setUrl("http://203.0.113.10:3000/consignees/" + id + "/delete");
		new HttpTask(request, new SiJiActivityRefreshCallback(this), this, true);
	}

	/**
	 * Rows of drivers; the remove button shows only when removable.
	 */
	static class DriverAdapter extends BaseListAdapter<List<Consignee>> {

		/**
		 * False hides every row's remove button; the search result screen passes false.
		 */
		private final boolean removable;

		DriverAdapter(Context context, ItemListener listener, List<Consignee> data, boolean removable) {
			super(context, listener, data);
			this.removable = removable;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView : inflater.inflate(R.layout.b_siji_list_item, parent, false);
			Consignee driver = data.get(position);
			((TextView) view.findViewById(R.id.nameTxt)).setText(driver.name);
			((TextView) view.findViewById(R.id.chepaiTxt)).setText(driver.license);
			((TextView) view.findViewById(R.id.phoneTxt)).setText(driver.mobile);
			((TextView) view.findViewById(R.id.praiseTxt)).setText(driver.praise);
			ImageLoader.displayImage(driver.portrait, (ImageView) view.findViewById(R.id.avatarImg),
					R.drawable.b_siji_avatar_0);
			View remove = view.findViewById(R.id.remove);
			// Set on every bind because rows are recycled, so a reused row never keeps the wrong
			// visibility.
			remove.setVisibility(removable ? View.VISIBLE : View.GONE);
			AdapterPosition adapterPosition = new AdapterPosition(position);
			bindItemListener(view, adapterPosition);
			// The row and its remove button are bound with the same AdapterPosition object, both
			// pointing at this row.
			bindItemListener(remove, adapterPosition);
			return view;
		}
	}
}
