/*
 * Shows one waybill. onCreate takes the Order passed as the intent extra "data", renders it at
 * once, then requests the same order from the server through requestCallback, whose handler
 * receives this activity. showTask fills the header fields, a review block, a vertical timeline of
 * state entries and up to three action buttons whose labels and listeners depend on stateCode. The
 * static dispatchOrder and closeOrder post a state change on behalf of any activity. A
 * confirmation dialog is built on demand for id 10005, and a successful result for request code
 * 10001 closes the screen.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollatro.lib.dialog.ConfirmDialog;
import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.http.HttpCallback;
import com.sollatro.lib.image.ImageLoader;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Order;
import com.sollatro.nav.android.net.ApiRequest;

import java.util.List;

/**
 * 运单详情
 */
public class YunDanDetailActivity extends BaseActivity {

    LinearLayout statesLayout;

    LayoutInflater inflater;

    Order task;

    /**
     * Built by the field initializer, so the handler exists before onCreate and is reused for
     * every load.
     */
    private HttpCallback requestCallback = new YunDanDetailResponseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_yundan_detail);
        setTitleText("运单详情");

        inflater = LayoutInflater.from(this);

        // The extra is required. showTask returns early on null, but the id read in the loadTask
        // call right after has no such guard.
        task = (Order) getIntent().getSerializableExtra("data");
        statesLayout = (LinearLayout) findViewById(R.id.statesLayout);

        showTask(this.task);

        loadTask(this.task.id);
    }

    /**
     * Looks up every view again on each call, so it can redraw the whole screen for any Order
     * passed in. The review block is drawn first and the action buttons last.
     */
    void showTask(Order task) {
        if (task == null) {
            Logger.w("task is null");
            return;
        }

        showAppraise(task);

        TextView huodanhaoTxt = (TextView) findViewById(R.id.huodanhaoTxt);
        TextView gongsiTxt = (TextView) findViewById(R.id.gongsiTxt);
        TextView typeTxt = (TextView) findViewById(R.id.typeTxt);
        TextView type2Txt = (TextView) findViewById(R.id.type2Txt);
        TextView shijiDaoHuoCounttxt = (TextView) findViewById(R.id.shijiDaoHuoCounttxt);

        TextView sijiTxt = (TextView) findViewById(R.id.sijiTxt);
        TextView chepaiTxt = (TextView) findViewById(R.id.chepaiTxt);
        TextView phoneTxt = (TextView) findViewById(R.id.phoneTxt);

        TextView startPlaceTxt = (TextView) findViewById(R.id.startPlaceTxt);
        TextView endPlaceTxt = (TextView) findViewById(R.id.endPlaceTxt);
        TextView daohuoTimetxt = (TextView) findViewById(R.id.daohuoTimetxt);
        TextView daohuoCounttxt = (TextView) findViewById(R.id.daohuoCounttxt);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);

        ImageLoader.displayImage(task.portrait, imageView, R.drawable.b_siji_avatar_0);

        daohuoTimetxt.setText(task.etd);
        // The quantity is followed directly by the tonne unit with no space.
        daohuoCounttxt.setText(task.quantity + "吨");
        shijiDaoHuoCounttxt.setText("");

        huodanhaoTxt.setText(task.orderNumber);
        gongsiTxt.setText(task.companyName);
        typeTxt.setText(cargoTypeName(task.type));
        // Concatenating with "" turns a null cargoName into the text "null" instead of passing
        // null to setText.
        type2Txt.setText(task.cargoName + "");
        sijiTxt.setText(task.consigneeName);
        chepaiTxt.setText(task.license);
        phoneTxt.setText(task.mobile);

        startPlaceTxt.setText(task.origin);
        endPlaceTxt.setText(task.destination);

        showStates(task.states);

        showActions(task);
    }

    /**
     * Maps the codes "1" to "3" to fixed cargo names. "4", any unknown code and null all get the
     * same catch-all label; for example, "7" gives "其他".
     */
    private String cargoTypeName(String type) {
        if ("1".equals(type)) {
            return "汽油";
        } else if ("2".equals(type)) {
            return "柴油";
        } else if ("3".equals(type)) {
            return "化工品";
        } else if ("4".equals(type)) {
            return "其他";
        }

        return "其他";
    }

    /**
     * The block is visible only in the appraise state. Level 1 shows the good rating and level 2
     * the middle one, and every other level, including 0, shows the bad rating. The else branch
     * hides both views, so a redraw for another state leaves no review visible.
     */
    private void showAppraise(Order task) {
        if ("appraise".equals(task.stateCode)) {
            View titleTxt = findViewById(R.id.pingjiaTitleTxt);
            titleTxt.setVisibility(View.VISIBLE);

            View pingjiaLayout = findViewById(R.id.pingjiaLayout);
            pingjiaLayout.setVisibility(View.VISIBLE);

            TextView pingjiaDesc = (TextView) findViewById(R.id.pingjiaDesc);
            TextView pingjiaKey = (TextView) findViewById(R.id.pingjiaKey);
            ImageView pingjiaImg = (ImageView) findViewById(R.id.pingjiaImg);

            pingjiaDesc.setText(task.reviewContent);
            if (task.level == 1) {
                pingjiaKey.setText("好评");
                pingjiaImg.setImageResource(R.drawable.b_pj_hao_u);
            } else if (task.level == 2) {
                pingjiaKey.setText("中评");
                pingjiaImg.setImageResource(R.drawable.b_pj_zhong_u);
            } else {
                pingjiaKey.setText("差评");
                pingjiaImg.setImageResource(R.drawable.b_pj_cha_u);
            }

        } else {
            View titleTxt = findViewById(R.id.pingjiaTitleTxt);
            titleTxt.setVisibility(View.GONE);

            View pingjiaLayout = findViewById(R.id.pingjiaLayout);
            pingjiaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the timeline only when the list has entries. A null or empty list leaves the rows
     * already in statesLayout untouched.
     */
    private void showStates(List<Order.OrderState> states) {
        if (states != null) {
            int size = states.size();

            if (size > 0) {
                // Cleared first so that a repeated call replaces the rows instead of appending
                // duplicates.
                statesLayout.removeAllViews();
                int index = 0;

                for (Order.OrderState orderState : states) {
                    View v = inflater.inflate(R.layout.b_yundan_state, null);

                    TextView nameText = (TextView) v.findViewById(R.id.stateName);
                    TextView timeText = (TextView) v.findViewById(R.id.stateTime);
                    ImageView img = (ImageView) v.findViewById(R.id.stateImg);

                    ImageView topLine = (ImageView) v.findViewById(R.id.xian1);
                    ImageView bottomLine = (ImageView) v.findViewById(R.id.xian2);

                    nameText.setText(orderState.stateName);
                    timeText.setText(orderState.createTime);

                    if (StringUtils.isNotEmpty(orderState.imageUrl)) {
                        // Copied into a final local for the click listener. Rows without a URL
                        // hide the image entirely, so no placeholder is shown.
                        final String imgUrl = orderState.imageUrl;

                        img.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(orderState.imageUrl, img, R.drawable.a_default_img);

                        img.setOnClickListener(new YunDanDetailActivityImageClickListener(this, imgUrl));
                    } else {
                        img.setVisibility(View.GONE);
                    }

                    // The connector lines are hidden at the two ends of the timeline. With a
                    // single entry, index 0 equals size - 1, so that row loses both its top and
                    // bottom lines.
                    if (index == 0) {
                        topLine.setVisibility(View.INVISIBLE);
                    }

                    if (index == (size - 1)) {
                        bottomLine.setVisibility(View.INVISIBLE);
                    }

                    statesLayout.addView(v);

                    index++;
                }
            }
        }
    }

    /**
     * Static so that other screens can reuse it. It posts state "dispatch" to the given order's
     * state URL and hands the result to a CloseOnSuccessHandler built on the passed activity.
     */
    public static void dispatchOrder(final Activity activity, final String orderId) {
        ApiRequest request = new ApiRequest();
        request.setPost(true);
        request.setUrl("http://203.0.113.10:3000/orders/" + orderId + "/state");
        request.getParams().put("state", "dispatch");

        CloseOnSuccessHandler callback = new CloseOnSuccessHandler(activity);
        new HttpTask(request, callback, activity, true);
    }

    /**
     * Same request shape as dispatchOrder but with state "closed", and the result goes to a
     * FinishOnSuccessHandler on the passed activity.
     */
    public static void closeOrder(final Activity activity, final String orderId) {
        ApiRequest request = new ApiRequest();
        request.setPost(true);
        request.setUrl("http://203.0.113.10:3000/orders/" + orderId + "/state");
        request.getParams().put("state", "closed");

        FinishOnSuccessHandler callback = new FinishOnSuccessHandler(activity);
        new HttpTask(request, callback, activity, true);
    }

    /**
     * Chooses the buttons from stateCode. Dispatch and refuse get all three; confirm and arrive
     * use the first and third; transport and appraise use only the third; any other code hides the
     * whole bottom bar. Each branch sets only the properties it uses, so anything it leaves alone,
     * such as btn3's text colour under confirm, keeps whatever value it already had.
     */
    private void showActions(Order task) {
        View bottomLayout = findViewById(R.id.bottomLayout);

        TextView btn1 = (TextView) findViewById(R.id.actionBtn1);
        TextView btn2 = (TextView) findViewById(R.id.actionBtn2);
        TextView btn3 = (TextView) findViewById(R.id.actionBtn3);

        if ("dispatch".equals(task.stateCode) || "refuse".equals(task.stateCode)) {
            btn1.setText("删除运单");
            btn2.setText("修改运单");
            btn3.setText("发送给司机");

            btn1.setTextColor(getResources().getColorStateList(R.color.b_btn_red));
            btn2.setTextColor(getResources().getColorStateList(R.color.b_btn_green));
            btn3.setTextColor(getResources().getColorStateList(R.color.b_btn_green));

            btn1.setBackgroundResource(R.drawable.b_s_btn_cxyd_bg);
            btn2.setBackgroundResource(R.drawable.b_s_btn_ggyd_bg);
            btn3.setBackgroundResource(R.drawable.b_s_btn_ggyd_bg);

            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);

            btn1.setOnClickListener(new DetailCancelClickListener(this, task));
            btn2.setOnClickListener(new EditConsignmentClickListener(this, task));
            btn3.setOnClickListener(new YunDanDispatchClickListener(this, task));

        } else if ("confirm".equals(task.stateCode)) {
            btn1.setText("撤销运单");
            btn3.setText("提醒司机");

            btn1.setTextColor(getResources().getColorStateList(R.color.b_btn_red));

            btn1.setBackgroundResource(R.drawable.b_s_btn_cxyd_bg);
            btn3.setBackgroundResource(R.drawable.b_s_btn_txsj_bg);

            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);

            btn1.setOnClickListener(new YunDanDetailRevokeClickListener(this, task));
            btn3.setOnClickListener(new ConfirmClickListener(this, task));

        } else if ("transport".equals(task.stateCode)) {
            btn3.setText("货物追踪");
            btn3.setBackgroundResource(R.drawable.b_s_btn_txsj_bg);

            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);

            btn3.setOnClickListener(new LineMapClickListener(this));

        } else if ("arrive".equals(task.stateCode)) {
            btn1.setText("评价司机");
            btn3.setText("查看运送路线");

            btn1.setTextColor(getResources().getColorStateList(R.color.b_btn_red));

            btn1.setBackgroundResource(R.drawable.b_s_btn_cxyd_bg);
            btn3.setBackgroundResource(R.drawable.b_s_btn_ckydlx_bg);

            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);

            btn1.setOnClickListener(new YunDanDetailActivityRateClickListener(this, task));
            btn3.setOnClickListener(new YunDanDetailActivityNavClickListener(this));

        } else if ("appraise".equals(task.stateCode)) {
            btn3.setText("查看运送路线");
            btn3.setBackgroundResource(R.drawable.b_s_btn_ckydlx_bg);

            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);

            btn3.setOnClickListener(new YunDanDetailActivityRouteClickListener(this));

        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, final Bundle args) {
        Dialog dialog = null;
        ConfirmDialog confirmDialog = null;

        switch (id) {
        case 10005:
            confirmDialog = new ConfirmDialog(this, "该司机尚未确认您的运单是否提醒其确认?");
            confirmDialog.setOnButtonClickListener(new YunDanDetailActivityHintDialogListener(this, args));
            dialog = confirmDialog;
            break;
        }

        return dialog;
    }

    /**
     * A GET of the single order whose response goes to the shared requestCallback. Unlike the
     * other requests here, it uses the three-argument HttpTask constructor.
     */
    private void loadTask(String orderId) {
        ApiRequest request = new ApiRequest();
        request.setPost(false);
        request.setUrl("http://203.0.113.10:3000/orders/" + orderId);
        new HttpTask(request, requestCallback, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10001 with RESULT_OK finishes this screen; other codes or a cancelled
        // result leave it open.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

}
