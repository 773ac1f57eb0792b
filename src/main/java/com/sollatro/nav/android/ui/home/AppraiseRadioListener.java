/*
 * Turns the checked radio button of the rating group into a number and writes it straight into the
 * activity's shared level field.
 */
package com.sollatro.nav.android.ui.home;

import android.widget.RadioGroup;

import com.sollatro.nav.android.R;

class AppraiseRadioListener implements RadioGroup.OnCheckedChangeListener {

    final YunDanPingJiaActivity activity;

    AppraiseRadioListener(YunDanPingJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // haopingRB gives 1, zhongpingRB gives 2 and chapingRB gives 3; any other checked id
        // leaves the previous level unchanged.
        if (checkedId == R.id.haopingRB) {
            activity.level = 1;
        } else if (checkedId == R.id.zhongpingRB) {
            activity.level = 2;
        } else if (checkedId == R.id.chapingRB) {
            activity.level = 3;
        }
    }
}
