/*
 * Review screen that shows the Consignee passed as the "data" extra, collects a rating level from
 * a radio group and a description, and POSTs both to an order's reviews path. level starts at -1,
 * meaning no choice. The radio group's AppraiseRadioListener and the button's
 * AppraiseSubmitClickListener both receive this activity, and submitReview checks level and the
 * description before anything is sent.
 */
package com.sollatro.nav.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.model.Consignee;
import com.sollatro.nav.android.net.ApiRequest;

public class YunDanPingJiaActivity extends BaseActivity {
    Consignee driver;
    /**
     * Stays -1 until a rating is chosen, and submitReview refuses to send while it is -1.
     */
    int level = -1;
    private EditText descEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_pingjia);
        setTitleText("评价");
        Intent intent = getIntent();
        // A missing extra leaves driver null, and the info fields below then keep their layout
        // defaults.
        driver = (Consignee)intent.getSerializableExtra("data");

        RadioGroup radioGroup = (RadioGroup)findViewById(R.id.pingRG);
        radioGroup.setOnCheckedChangeListener(new AppraiseRadioListener(this));

        TextView nameTxt = (TextView)findViewById(R.id.nameTxt);
        TextView phoneTxt = (TextView)findViewById(R.id.phoneTxt);
        TextView paizhaoTxt = (TextView)findViewById(R.id.paizhaoTxt);
        TextView commentTxt = (TextView)findViewById(R.id.commentTxt);

        if (driver != null) {
            nameTxt.setText(driver.name);
            phoneTxt.setText(driver.mobile);
            paizhaoTxt.setText(driver.license);
            // praise is a String on Consignee, as SearchResultCallback stores it.
            commentTxt.setText(driver.praise);
        }

        descEdit = (EditText)findViewById(R.id.pingjiaDescEdt);
        findViewById(R.id.acitonBtn).setOnClickListener(new AppraiseSubmitClickListener(this));
    }

    /**
     * Validates in order, rating first and then a non-empty description, with one toast for the
     * first check that fails. Only when both pass does it POST desc and level to the order's
     * reviews path, and AppraiseResultCallback handles the reply.
     */
    void submitReview(String orderId) {
        if (level == -1) {
            ToastUtils.show(YunDanPingJiaActivity.this, "请选择评价等级");
        } else {
            String desc = descEdit.getText().toString();
            if (StringUtils.isEmpty(desc)) {
                ToastUtils.show(YunDanPingJiaActivity.this, "请输入评价描述");
            } else {
                ApiRequest request = new ApiRequest();
                request.setPost(true);
                request.setUrl("http://203.0.113.10:3000/orders/" + orderId + "/reviews");
                request.getParams().put("desc", desc);
                request.getParams().put("level", level);
                AppraiseResultCallback callback = new AppraiseResultCallback(this);
                new HttpTask(request, callback, this, true);
            }
        }
    }
}
