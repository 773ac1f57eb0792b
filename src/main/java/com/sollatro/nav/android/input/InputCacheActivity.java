/*
 * Lets the user type one value for a labeled field, or pick a previously cached one, and returns
 * it to the caller. onCreate reads the label from the intent, sets the input type and length limit
 * for that label, and lists the values cached under it. OkClickListener sends the typed text
 * through submit, which checks its length, while ItemClickListener returns a tapped cached value
 * unchecked. Both return the label as data and the text as value, with RESULT_OK.
 */
package com.sollatro.nav.android.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollatro.lib.adapter.AdapterPosition;
import com.sollatro.lib.adapter.BaseListAdapter;
import com.sollatro.lib.adapter.ItemListener;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.KeyboardUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.TextLengthWatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InputCacheActivity extends BaseActivity{

	String inputType;
	EditText inputEdit;
	/**
	 * Set per label in onCreate: 11 for the label that switches to phone input, 50 for three other
	 * labels, and 20 otherwise.
	 */
	private int maxLength = 20;
	private PullToRefreshListView listView = null;
	private InputListAdapter adapter = null;
	/**
	 * Shared with the adapter and ItemClickListener, which indexes it by the tapped row position.
	 * It is filled once in onCreate, oldest cached time first.
	 */
	List<InputCacheItem> items = new ArrayList<InputCacheItem>();
	private ItemListener itemListener = new ItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_inputcache);
		InputCacheStore store = new InputCacheStore(this);
		inputType = getIntent().getStringExtra("data");
		TextView titleTxt = (TextView) findViewById(R.id.rl_title);
		titleTxt.setText(inputType);
		inputEdit = (EditText) findViewById(R.id.rl_edit);
		if ("司机手机号".equals(inputType)) {
			inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
			maxLength = 11;
		} else if ("车牌号".equals(inputType)) {
			maxLength = 20;
		} else if ("司机姓名".equals(inputType)) {
			maxLength = 20;
		} else if ("公司名称".equals(inputType)) {
			maxLength = 50;
		} else if("始发地".equals(inputType) || "目的地".equals(inputType)){
			maxLength = 50;
		}
		// The filter stops typing past maxLength, but submit still checks the length with its own
		// count.
		inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
		findViewById(R.id.okBtn).setOnClickListener(new OkClickListener(this));
		findViewById(R.id.cancelBtn).setOnClickListener(new CancelClickListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		ListView listViews = listView.getRefreshableView();
		listViews.setSelector(android.R.color.transparent);
		items.addAll(store.queryByKey(inputType));
		adapter = new InputListAdapter(this, itemListener, items);
		listView.setAdapter(adapter);
		// Pulling is disabled, so the list only scrolls.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
	}
	
	class InputListAdapter extends BaseListAdapter<List<InputCacheItem>> {

		public InputListAdapter(Context context, ItemListener itemListener, List<InputCacheItem> data) {
			super(context, itemListener, data);
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			
			InputCacheItem item = data.get(position);

			View view = convertView;
			// Reuses a recycled row view when one is given, inflating a new one only when there is
			// none.
			if (convertView == null) {
				view = inflater.inflate(
						R.layout.b_input_list_item, null);
			}

			TextView textView = (TextView) view.findViewById(R.id.nameTxt);
			textView.setText(item.value);
			
			bindItemListener(view, new AdapterPosition(position));
			return view;
		}

	}
	
	/**
	 * The phone label needs exactly maxLength, so ten digits show a toast and keep the screen
	 * open. Other labels fail only above maxLength. The returned value is read again from the edit
	 * box rather than taken from input.
	 */
	void submit(String input) {
		long len = TextLengthWatcher.countLength(input);
		if ("司机手机号".equals(inputType)) {
			if (len != maxLength) {
				ToastUtils.show(this, "输入正确手机号");
				return;
			}
		} else if (len > maxLength) {
			ToastUtils.show(this, new StringBuilder().append(inputType)
					.append("输入不能超过").append(maxLength).append("个字符").toString());
			return;
		}
		KeyboardUtils.hideKeyboard(inputEdit);
		// 返回输入数据
		Intent intent = new Intent();
		intent.putExtra("data", inputType);
		intent.putExtra("value", inputEdit.getText().toString());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
