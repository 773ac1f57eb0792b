/*
 * Shows the shipment form, used both to create a new order and, when an Order arrives in the
 * intent extra "data", to edit that order. onCreate wires each field to a listener object that
 * receives this activity, starts the category load, and in edit mode prefills the fields and swaps
 * btnPanel1 for btnPanel2. createOrder and submitOrder read the same fields, require license,
 * mobile and company name, and post them. cacheOrder stores six submitted values in
 * InputCacheStore under the labels also set as view tags, so a later history pick (request 10002)
 * can find its field by tag. Back presses and onDestroy dismiss the date and cargo pickers.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sollatro.lib.BaseApplication;
import com.sollatro.lib.http.HttpResponse;
import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.lib.widget.pickview.DateTimePicker;
import com.sollatro.lib.widget.pickview.OptionsPicker;
import com.sollatro.lib.widget.pickview.PickerItem;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.net.ApiRequest;
import com.sollatro.nav.android.input.InputCacheItem;
import com.sollatro.nav.android.input.InputCacheStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预约发货
 */
public class FaHuoActivity extends BaseActivity {
	/**
	 * Read from the "showBackBtn" extra and false when absent; it drives the back button through
	 * isBackVisible and decides whether a saved edit (request 10003) finishes the screen.
	 */
	boolean showBackBtn = false;
	/**
	 * The order being edited, or null when creating a new one; onCreate branches on this.
	 */
	Order order;
	TextView etdText, categoryText, cargoNameText,quantityText;
	TextView licenseText, phoneText, consigneeText, companyText, originText,
			destinationText;
	DateTimePicker dateTimePicker;
	OptionsPicker cargoPicker;
	ArrayList<PickerItem> categoryItems = new ArrayList<PickerItem>();
	ArrayList<ArrayList<PickerItem>> categoryGroups = new ArrayList<ArrayList<PickerItem>>();
	/**
	 * Selected category and cargo name, kept apart from their TextViews and sent as request
	 * params; in edit mode they start from the order, otherwise they start null.
	 */
	String category, cargoName;
	private InputCacheStore inputCacheStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_fahuo);
		setTitleText("发货");
		inputCacheStore = new InputCacheStore(this);
		showBackBtn = getIntent().getBooleanExtra("showBackBtn", false);
		showBackButton(showBackBtn);// 默认不显示左侧按钮

		order = (Order) getIntent().getSerializableExtra("data");

		etdText = (TextView) findViewById(R.id.txtDaoHuoTime);
		categoryText = (TextView) findViewById(R.id.txtDaoHuoCatogry);
		cargoNameText = (TextView) findViewById(R.id.txtDaoHuoName);
		quantityText = (TextView) findViewById(R.id.numberEdt);

		licenseText = (TextView) findViewById(R.id.chepaiEdt);
		// Each tag doubles as the key under which cacheOrder saves the field and by which
		// onActivityResult finds it for request 10002, so a tag and its key in cacheOrder must
		// stay identical.
		licenseText.setTag("车牌号");
		phoneText = (TextView) findViewById(R.id.phoneEdt);
		phoneText.setTag("司机手机号");
		consigneeText = (TextView) findViewById(R.id.nameEdt);
		consigneeText.setTag("司机姓名");
		companyText = (TextView) findViewById(R.id.gongsiEdt);
		companyText.setTag("公司名称");
		originText = (TextView) findViewById(R.id.shifadiEdt);
		originText.setTag("始发地");
		destinationText = (TextView) findViewById(R.id.mudidiEdt);
		destinationText.setTag("目的地");
		
		// One shared listener instance handles clicks on all six tagged fields.
		InputCacheClickListener cacheListener = new InputCacheClickListener(
				this);

		licenseText.setOnClickListener(cacheListener);
		phoneText.setOnClickListener(cacheListener);
		consigneeText.setOnClickListener(cacheListener);
		companyText.setOnClickListener(cacheListener);
		originText.setOnClickListener(cacheListener);
		destinationText.setOnClickListener(cacheListener);

		cargoPicker = new OptionsPicker(FaHuoActivity.this);

		// 时间选择器
		dateTimePicker = new DateTimePicker(
				FaHuoActivity.this, DateTimePicker.Type.ALL);
		// 时间选择回调
		dateTimePicker.setOnTimeSelectListener(new FaHuoDatePickListener(this));
		// 从通讯录获取司机信息
		findViewById(R.id.lxrBtn).setOnClickListener(
				new SelectDriverClickListener(this));

		// 发送到司机
		findViewById(R.id.sendToSijiBtn).setOnClickListener(
				new ConfirmStateClickListener(this));
		// 添加货物
		findViewById(R.id.addTaskBtn).setOnClickListener(
				new AddTaskClickListener(this));
		// 保存
		findViewById(R.id.savebtn).setOnClickListener(new SaveClickListener(this));

		etdText.setOnClickListener(new EtdClickListener(this));

		cargoPicker.setOnOptionsSelectListener(new PickerResultCallback(this));

		categoryText.setOnClickListener(new CategoryClickListener(this));

		cargoNameText.setOnClickListener(new FaHuoActivityPopupClickListener(this));
		
		//加载品名分类
		loadCategories();
		
		// 初始化
		if (order != null) {
			// Edit mode also seeds category and cargoName from the order, so they are sent
			// unchanged if the user does not pick again.
			setTitleText("编辑运单");
			etdText.setText(order.etd);
			categoryText.setText(order.category);
			cargoNameText.setText(order.cargoName);
			category = order.category;
			cargoName = order.cargoName;
			licenseText.setText(order.license);
			phoneText.setText(order.mobile);
			consigneeText.setText(order.consigneeName);
			companyText.setText(order.companyName);
			originText.setText(order.origin);
			destinationText.setText(order.destination);
			quantityText.setText(order.quantity);
			this.findViewById(R.id.btnPanel2).setVisibility(View.VISIBLE);
			this.findViewById(R.id.btnPanel1).setVisibility(View.GONE);
		}else{
			// The two branches set opposite visibilities, so exactly one button panel is shown.
			this.findViewById(R.id.btnPanel2).setVisibility(View.GONE);
			this.findViewById(R.id.btnPanel1).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any exception while reading a result, such as a null data intent, is logged and
		// swallowed, leaving the form as it was.
		try {
			if (requestCode == 10001) {
				// 获取司机信息
				if (resultCode == RESULT_OK) {
					// Request 10001 returns a Consignee in extra "data"; its mobile, license and
					// name replace the three driver fields, and a null driver changes nothing.
					Consignee driver = (Consignee) data
							.getSerializableExtra("data");
					if (driver != null) {
						phoneText.setText(driver.mobile);
						licenseText.setText(driver.license);
						consigneeText.setText(driver.name);
					}

				}

			}else if(requestCode == 10002){
				//从输入历史中选取
				if (resultCode == RESULT_OK) {
					// Request 10002 returns a field label in "data" and the chosen text in
					// "value"; the label is matched against view tags under rootId, and an empty
					// label or no matching view is ignored.
					String key = data.getStringExtra("data");
					String value = data.getStringExtra("value");
					if(StringUtils.isNotEmpty(key)){
						TextView fv = (TextView)findViewById(R.id.rootId).findViewWithTag(key);
						if(fv!=null){
							fv.clearFocus();
							fv.requestFocus();
							fv.setText(value);
						}
					}
				}
			}else if(requestCode == 10003){
				//编辑成功，返回运单列表
				if (resultCode == RESULT_OK) {
					// Request 10003 means a saved edit: the broadcast asks for the tab tagged
					// "yundan" (the order list tab in MainTabActivity), and setPackage limits
					// delivery to this app's package.
					Intent intent = new Intent("com.sollatro.lib.ui.action.change.tabitem");
					intent.putExtra("tag", "yundan");
					intent.setPackage(BaseApplication.getInstance().getPackageName());
					sendBroadcast(intent);
					
					// Only a screen opened with showBackBtn true closes itself; otherwise it stays
					// in place.
					if(showBackBtn){
						this.finish();
					}
				}
			}
		} catch (Exception ex) {
			Logger.log(ex);
		}
	}

	/**
	 * Edit path: checks the three required fields, then posts the form to the order's edit
	 * endpoint, handled by FaHuoActivitySubmitCallback.
	 */
	void submitOrder(String state, String orderId) {
		final String license = StringUtils.trim(licenseText.getText()
				.toString());
		final String mobile = StringUtils.trim(phoneText.getText().toString());
		final String companyName = StringUtils.trim(companyText.getText()
				.toString());
		// Checks run in the order license, mobile, company, so only the first missing one is
		// reported and nothing is sent.
		if (StringUtils.isEmpty(license)) {
			ToastUtils.show(FaHuoActivity.this, "请输入车牌号");
		} else if (StringUtils.isEmpty(mobile)) {
			ToastUtils.show(FaHuoActivity.this, "请输入司机手机号");
		} else if (StringUtils.isEmpty(companyName)) {
			ToastUtils.show(FaHuoActivity.this, "请输入公司名称");
		} else {
			ApiRequest apiRequest = new ApiRequest();
			apiRequest.setPost(true);
			// orderId is concatenated into the path as given.
			apiRequest.setUrl("http://203.0.113.10:3000/orders/" + orderId + "/edit");
			apiRequest.getParams().put("license", license);
			apiRequest.getParams().put("mobile", mobile);
			apiRequest.getParams().put("consigneeName",
					consigneeText.getText().toString());
			apiRequest.getParams().put("companyName", StringUtils.trim(companyName));
			apiRequest.getParams().put("category", category);
			apiRequest.getParams().put("cargooName", cargoName);
			apiRequest.getParams().put("origin",
					StringUtils.trim(originText.getText().toString()));
			apiRequest.getParams().put("destination",
					StringUtils.trim(destinationText.getText().toString()));
			apiRequest.getParams().put("etd",
					StringUtils.trim(etdText.getText().toString()));
			apiRequest.getParams().put("quantity",StringUtils.trim(quantityText.getText().toString()));
			FaHuoActivitySubmitCallback callback = new FaHuoActivitySubmitCallback(this);
			new HttpTask(apiRequest, callback, this, true);
		}
	}

	/**
	 * New-order path: same validation as submitOrder, then posts to the orders collection, handled
	 * by FaHuoSubmitCallback.
	 */
	void createOrder(String state) {
		final String license = StringUtils.trim(licenseText.getText()
				.toString());
		final String mobile = StringUtils.trim(phoneText.getText().toString());
		final String companyName = StringUtils.trim(companyText.getText()
				.toString());
		if (StringUtils.isEmpty(license)) {
			ToastUtils.show(FaHuoActivity.this, "请输入车牌号");
		} else if (StringUtils.isEmpty(mobile)) {
			ToastUtils.show(FaHuoActivity.this, "请输入司机手机号");
		} else if (StringUtils.isEmpty(companyName)) {
			ToastUtils.show(FaHuoActivity.this, "请输入公司名称");
		} else {
			ApiRequest apiRequest = new ApiRequest();
			apiRequest.setPost(true);
			apiRequest.setUrl("http://203.0.113.10:3000/orders");
			apiRequest.getParams().put("license", license);
			apiRequest.getParams().put("mobile", mobile);
			apiRequest.getParams().put("consigneeName",
					consigneeText.getText().toString());
			apiRequest.getParams().put("companyName", companyName);
			apiRequest.getParams().put("category", category);
			apiRequest.getParams().put("cargooName", cargoName);
			apiRequest.getParams().put("origin",
					StringUtils.trim(originText.getText().toString()));
			apiRequest.getParams().put("destination",
					StringUtils.trim(destinationText.getText().toString()));
			apiRequest.getParams().put("etd",
					StringUtils.trim(etdText.getText().toString()));
			apiRequest.getParams().put("quantity",StringUtils.trim(quantityText.getText().toString()));
			// state is the only param the create request adds beyond the edit request's set.
			apiRequest.getParams().put("state", state);
			FaHuoSubmitCallback callback = new FaHuoSubmitCallback(this);
			new HttpTask(apiRequest, callback, this, true);
		}
	}

	/**
	 * Builds six InputCacheItems from the response params, keyed by the same labels set as tags in
	 * onCreate and each stamped with the current time, and saves them in one saveAll call;
	 * quantity, etd, category and cargo name are not cached.
	 */
	void cacheOrder(HttpResponse result) {
		List<InputCacheItem> list = new ArrayList<InputCacheItem>();
		
		// 保存车牌号
		InputCacheItem item = new InputCacheItem();
		item.key = "车牌号";
		item.value = (String) result.getParams().get("license");
		item.time = System.currentTimeMillis();
		list.add(item);

		// 保存公司名称
		item = new InputCacheItem();
		item.key = "公司名称";
		item.value = (String) result.getParams().get("companyName");
		item.time = System.currentTimeMillis();
		list.add(item);

		// 保存目的地
		item = new InputCacheItem();
		item.key = "目的地";
		item.value = (String) result.getParams().get("destination");
		item.time = System.currentTimeMillis();
		list.add(item);

		// 保存起始地
		item = new InputCacheItem();
		item.key = "始发地";
		item.value = (String) result.getParams().get("origin");
		item.time = System.currentTimeMillis();
		list.add(item);

		// 保存手机号
		item = new InputCacheItem();
		item.key = "司机手机号";
		item.value = (String) result.getParams().get("mobile");
		item.time = System.currentTimeMillis();
		list.add(item);

		// 保存司机姓名
		item = new InputCacheItem();
		item.key = "司机姓名";
		item.value = (String) result.getParams().get("consigneeName");
		item.time = System.currentTimeMillis();
		list.add(item);
		
		inputCacheStore.saveAll(list);
	}

	/**
	 * Fetches all categories with a GET, handled by FaHuoCityLoadCallback; called from onCreate
	 * before any order values are filled in.
	 */
	private void loadCategories() {
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.setPost(false);
		apiRequest.setUrl("http://203.0.113.10:3000/category/all");
		FaHuoCityLoadCallback callback = new FaHuoCityLoadCallback(this);
		new HttpTask(apiRequest, callback, this, false);
	}

	/**
	 * Formats to minute precision as year-month-day then 24-hour hour:minute; a new formatter per
	 * call means no instance is shared, as SimpleDateFormat is not thread-safe.
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(date);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both pickers are dismissed so no picker window outlives the activity.
		dateTimePicker.dismiss();
		cargoPicker.dismiss();
	}

	@Override
	protected boolean isBackVisible() {
		return showBackBtn;
	}

	@Override
	public void doBack(View v) {
		// Back closes an open date picker first, then an open cargo picker, and finishes only when
		// neither is showing.
		if (dateTimePicker.isShowing()) {
			dateTimePicker.dismiss();
		} else if (cargoPicker.isShowing()) {
			cargoPicker.dismiss();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The back key is routed to doBack and consumed, so hardware back follows the same
		// picker-first order.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doBack(null);
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}

	}
}
