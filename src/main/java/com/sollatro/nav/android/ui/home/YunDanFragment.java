/*
 * Paged, pull-to-refresh order list for one order state, plus static helpers that other screens
 * call to rate, confirm or remind about an order. onResume restarts from the first page through
 * reloadOrders. loadMoreOrders fetches the following page. Both requests go to the one
 * YunDanListCallback and are marked LOAD_INIT or LOAD_MORE. The adapter draws the orders list,
 * while page and hasMore hold the paging state. The "state" argument must be present before
 * onResume issues a request.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sollatro.lib.adapter.AdapterPosition;
import com.sollatro.lib.adapter.BaseListAdapter;
import com.sollatro.lib.adapter.ItemListener;
import com.sollatro.lib.dialog.ChooseDialogFragment;
import com.sollatro.lib.http.HttpCallback;
import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseFragment;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.net.ApiRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class YunDanFragment extends BaseFragment {
    private View rootView;
    /**
     * Set up in onCreateView, so any method that uses it must run after the view exists.
     */
    PullToRefreshListView listView = null;
    OrderAdapter adapter = null;

    /**
     * The adapter is built over this exact list instance, and no code here ever replaces the
     * field.
     */
    List<Order> orders = new ArrayList<Order>();

    /**
     * State filter read from the "state" argument. "all" sends no filter, and "dispatch" also asks
     * for "refuse".
     */
    private String orderState;

    /**
     * Paging counter. Both load methods request page + 1, so a value of 0 asks for page 1.
     * reloadOrders resets it to 0.
     */
    int page;
    /**
     * Set true by reloadOrders. While it is false, loadMoreOrders sends nothing and only ends the
     * refresh.
     */
    boolean hasMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.b_listview_frag, null);

        listView = (PullToRefreshListView)rootView.findViewById(R.id.listView);

        // adapterListener and refreshListener are field initialisers, so they already exist here
        // even though they are declared further down.
        adapter = new OrderAdapter(getFragmentContext(), adapterListener, orders);
        listView.setAdapter(adapter);
        listView.setEmptyView(rootView.findViewById(R.id.emptyView));
        listView.setOnRefreshListener(refreshListener);
        // BOTH enables pull-down and pull-up, which the OnRefreshListener2 receives as separate
        // callbacks.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must be non-null. A missing "state" leaves orderState null, which matches
        // neither "all" nor "dispatch" and reaches the final filter branch.
        orderState = getArguments().getString("state");
        Logger.debug(orderState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // reloadOrders resets page too. setRefreshing shows the spinner before the request, so
        // every return to the fragment reloads page 1.
        page = 0;
        listView.setRefreshing();
        reloadOrders();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Draws each order row. It fills the text fields, appends the queue count for transport
     * orders, labels or hides the action button by stateCode, and binds both the button and the
     * row content with the row position.
     */
    class OrderAdapter extends BaseListAdapter<List<Order>> {
        public OrderAdapter(Context context, ItemListener listener, List<Order> sources) {
            super(context, listener, sources);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Order item = data.get(position);
            View root = convertView;
            // A recycled view is reused as is. Every text and the button visibility are set below
            // on each call, so nothing from a previous row is left behind.
            if (root == null) {
                root = inflater.inflate(R.layout.b_yundan_list_item, null);
            }

            View itemContentView = root.findViewById(R.id.itemId);
            TextView statusTxt = (TextView)root.findViewById(R.id.statusTxt);
            TextView actionBtn = (TextView)root.findViewById(R.id.actionBtn);

            TextView huodanhaoTxt = (TextView)root.findViewById(R.id.huodanhaoTxt);
            TextView gongsiTxt = (TextView)root.findViewById(R.id.gongsiTxt);
            TextView typeTxt = (TextView)root.findViewById(R.id.typeTxt);
            TextView sijiTxt = (TextView)root.findViewById(R.id.sijiTxt);
            TextView chepaiTxt = (TextView)root.findViewById(R.id.chepaiTxt);
            TextView phoneTxt = (TextView)root.findViewById(R.id.phoneTxt);

            TextView timeTxt = (TextView)root.findViewById(R.id.timeTxt);

            timeTxt.setText(item.createdTime);
            huodanhaoTxt.setText(item.orderNumber);
            gongsiTxt.setText(item.companyName);
            typeTxt.setText(item.category);
            sijiTxt.setText(item.consigneeName);
            chepaiTxt.setText(item.license);
            phoneTxt.setText(item.mobile);

            String stateTxt = item.currentState;

            String queueStr = "";
            // The queue count is added only for transport with a non-empty waiting value. For
            // example, currentState "moving" with waiting "3" shows "moving  排队数:3"; the same
            // values under another stateCode show "moving".
            if (StringUtils.isNotEmpty(item.waiting) && "transport".equals(item.stateCode)) {
                queueStr = "  排队数:" + item.waiting;
            }

            stateTxt += queueStr;

            statusTxt.setText(stateTxt);

            // Visibility is reset to VISIBLE first because a recycled row may have hidden the
            // button.
            actionBtn.setVisibility(View.VISIBLE);
            // dispatch and refuse share one label. appraise and any unknown stateCode hide the
            // button with INVISIBLE, so it keeps its space in the row.
            if ("dispatch".equals(item.stateCode) || "refuse".equals(item.stateCode)) {
                actionBtn.setText("发送给司机");
            }
            else if ("confirm".equals(item.stateCode)) {
                actionBtn.setText("提醒司机");
            }
            else if ("transport".equals(item.stateCode)) {
                actionBtn.setText("追踪货物");
            }
            else if ("arrive".equals(item.stateCode)) {
                actionBtn.setText("评价");
            }
            else if ("appraise".equals(item.stateCode)) {
                actionBtn.setVisibility(View.INVISIBLE);
            }
            else {
                actionBtn.setVisibility(View.INVISIBLE);
            }

            // The button and the row content are bound with the same AdapterPosition, so both
            // report this row's index.
            AdapterPosition adapterPosition = new AdapterPosition(position);

            bindItemListener(actionBtn, adapterPosition);
            bindItemListener(itemContentView, adapterPosition);

            return root;
        }
    }

    /**
     * These are field initialisers that receive this fragment. The one loadCallback instance is
     * reused for every list request.
     */
    private ItemListener adapterListener = new YunDanItemActionListener(this);

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new YunDanListRefreshListener(this);

    /**
     * Request codes that mark a first-page load apart from a next-page load sent through the
     * shared callback.
     */
    private static final int LOAD_INIT = 1;
    private static final int LOAD_MORE = 2;

    private HttpCallback loadCallback = new YunDanListCallback(this);

    /**
     * Starts a first-page load. It resets paging, builds a GET to the orders endpoint with the
     * state filter, page 1 and size 10, and tags the request LOAD_INIT.
     */
    final void reloadOrders() {
        page = 0;
        hasMore = true;
        ApiRequest request = new ApiRequest();
        request.setPost(false);
        request.setUrl("http://203.0.113.10:3000/orders");

        // Filter mapping: "all" adds no states param, "dispatch" sends "dispatch,refuse", and any
        // other value is sent as is.
        if ("all".equals(orderState)) {
            // all states: no filter
        }
        else if ("dispatch".equals(orderState)) {
            request.getParams().put("states", "dispatch,refuse");
        }
        else {
            request.getParams().put("states", orderState);
        }

        // page was just set to 0, so this always requests page 1.
        request.getParams().put("page", (page + 1));
        request.getParams().put("size", 10);

        request.setRequestCode(LOAD_INIT);

        new HttpTask(request, loadCallback, this);
    }

    /**
     * Fetches the next page with the same filter and size, tagged LOAD_MORE. It reads page without
     * changing it.
     */
    final void loadMoreOrders() {
        if (hasMore) {
            ApiRequest request = new ApiRequest();
            request.setPost(false);
            request.setUrl("http://203.0.113.10:3000/orders");

            if ("all".equals(orderState)) {
                // all states: no filter
            }
            else if ("dispatch".equals(orderState)) {
                request.getParams().put("states", "dispatch,refuse");
            }
            else {
                request.getParams().put("states", orderState);
            }

            request.getParams().put("page", (page + 1));
            request.getParams().put("size", 10);

            request.setRequestCode(LOAD_MORE);

            new HttpTask(request, loadCallback, this);
        }
        else {
            Logger.debug("-----no loadmore-----");
            // The no-more toast appears only past the first page (page > 1). onRefreshComplete is
            // still called to stop the pull spinner, because no request will end it.
            if (page > 1) {
                ToastUtils.show(getFragmentContext(), "没有更多数据啦！");
            }
            listView.onRefreshComplete();
        }
    }

    @Override
    protected DialogFragment createDialog(int dialogId, Bundle data) {
        DialogFragment dialog = null;
        if (dialogId == 10005) {
            dialog = ChooseDialogFragment.newInstance("该司机尚未确认您的运单是否提醒其确认?");
            ((ChooseDialogFragment)dialog).setListener(new HintConfirmDialogListener(this, data));
        }

        return dialog;
    }


    /**
     * Opens SiJiPingJiaActivity for a result under request code 10001, with the Order as the
     * "data" extra.
     */
    public static void openRateActivity(Activity activity, Order order) {
        Intent intent = new Intent(activity, SiJiPingJiaActivity.class);
        intent.putExtra("data", order);
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * 确认运单
     * @param activity
     * @param orderId
     */
    public static void confirmOrder(Activity activity, String orderId) {
        // POSTs state=confirm to the order's state path. The reply goes to a
        // WaitSiJiConfirmCallback bound to the given activity.
        ApiRequest request = new ApiRequest();
        request.setPost(true);

        request.setUrl("http://203.0.113.10:3000/orders/" + orderId + "/state");
        request.getParams().put("state", "confirm");

        WaitSiJiConfirmCallback callback = new WaitSiJiConfirmCallback(activity);
        new HttpTask(request, callback, activity, true);
    }

    /**
     * 提醒司机确认
     * @param activity
     * @param orderId
     */
    public static void requestHint(Activity activity, String orderId) {
        // Sends a GET with no params to the order's hint path. The reply goes to a
        // ToastSuccessCallback bound to the given activity.
        ApiRequest request = new ApiRequest();
        request.setPost(false);

        request.setUrl("http://203.0.113.10:3000/orders/" + orderId + "/hint");

        ToastSuccessCallback callback = new ToastSuccessCallback(activity);
        new HttpTask(request, callback, activity, true);
    }
}
