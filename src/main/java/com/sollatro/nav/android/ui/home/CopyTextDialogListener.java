/*
 * Button handler for a CommonDialog that copies the stored text to the clipboard, using the
 * ReXianActivity's context, when the button at position 1 is pressed.
 */
package com.sollatro.nav.android.ui.home;

import com.sollatro.lib.dialog.CommonDialog;
import com.sollatro.lib.utils.ClipboardUtils;

class CopyTextDialogListener implements CommonDialog.OnButtonClickListener {
    final ReXianActivity activity;
    final String text;

    CopyTextDialogListener(ReXianActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public boolean onButtonClick(CommonDialog dialog, int position) {
        // Only position 1 copies; any other position skips straight to the return.
        if (position == 1)
            ClipboardUtils.copy(activity.getActivityContext(), text);
        return false;
    }
}
