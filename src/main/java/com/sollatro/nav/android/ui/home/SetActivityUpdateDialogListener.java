package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.dialog.CommonDialog;

class SetActivityUpdateDialogListener implements CommonDialog.OnButtonClickListener {

    final SetActivity activity;

    SetActivityUpdateDialogListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onButtonClick(CommonDialog dialog, int which) {
        return new UpdateDialogListener(activity).onButtonClick(dialog, which);
    }

}
