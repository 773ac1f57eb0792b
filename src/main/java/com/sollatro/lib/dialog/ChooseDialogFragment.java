/*
 * Wraps a ConfirmDialog in a DialogFragment. The message travels in the fragment arguments so it
 * survives recreation, but the listener is a plain field and is null after the fragment is
 * recreated; the dialog then just closes on either button.
 */
package com.sollatro.lib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A ConfirmDialog for a message, shown as a fragment.
 */
public class ChooseDialogFragment extends DialogFragment {

	private CommonDialog.OnButtonClickListener listener;

	public static ChooseDialogFragment newInstance(String message) {
		ChooseDialogFragment fragment = new ChooseDialogFragment();
		Bundle args = new Bundle();
		args.putString("message", message);
		fragment.setArguments(args);
		return fragment;
	}

	public void setListener(CommonDialog.OnButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ConfirmDialog dialog = new ConfirmDialog(getActivity(), getArguments().getString("message"));
		dialog.setOnButtonClickListener(listener);
		return dialog;
	}
}
