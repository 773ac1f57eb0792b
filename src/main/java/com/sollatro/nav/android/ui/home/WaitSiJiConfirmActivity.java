/*
 * Shows a waiting-for-confirmation screen with a back button. The title bar's right-hand button is
 * relabelled and made visible, and it and the page's action button each pass their click to a
 * separate listener class that receives this activity.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;

public class WaitSiJiConfirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_wait_siji_confirm);
        setTitleText("等待确认");
        showBackButton(true);
        TextView nextTxt = getRightButton();
        nextTxt.setText("完成");
        nextTxt.setVisibility(View.VISIBLE);
        nextTxt.setOnClickListener(new WaitSiJiConfirmActivityCancelClickListener(this));

        View consignmentBtn = findViewById(R.id.actionBtn);
        consignmentBtn.setOnClickListener(new WaitSiJiConfirmActivityConfirmClickListener(this));
    }

}
