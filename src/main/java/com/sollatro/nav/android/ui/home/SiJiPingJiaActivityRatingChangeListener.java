/*
 * Maps the checked rating radio button to SiJiPingJiaActivity.level: haopingRB gives 1,
 * zhongpingRB 2 and chapingRB 3. Any other id, including -1 when the group is cleared, leaves
 * level at its previous value.
 */
package com.sollatro.nav.android.ui.home;

import android.widget.RadioGroup;

import com.sollatro.nav.android.R;

class SiJiPingJiaActivityRatingChangeListener implements RadioGroup.OnCheckedChangeListener {

    final SiJiPingJiaActivity activity;

    SiJiPingJiaActivityRatingChangeListener(SiJiPingJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.haopingRB) {
            activity.level = 1;
        } else if (checkedId == R.id.zhongpingRB) {
            activity.level = 2;
        } else if (checkedId == R.id.chapingRB) {
            activity.level = 3;
        }
    }

}
