/*
 * A plain dialog whose layout, title, message and two buttons are bound in onCreate. Both buttons
 * go through one handler that passes 1 or 0 to the listener and dismisses unless the listener
 * returns true.
 */
package com.sollatro.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollatro.nav.android.R;

/**
 * A dialog with a title, a message and two buttons: button 1 confirms, button 0 cancels. The
 * dialog closes after a tap unless the listener answers true.
 */
public class CommonDialog extends Dialog {

	public interface OnButtonClickListener {
		boolean onButtonClick(CommonDialog dialog, int which);
	}

	private final String title;
	private final String message;
	private final String okText;
	private final String cancelText;
	private OnButtonClickListener listener;

	public CommonDialog(Context context, String title, String message, String okText, String cancelText) {
		super(context);
		this.title = title;
		this.message = message;
		this.okText = okText;
		this.cancelText = cancelText;
	}

	public void setOnButtonClickListener(OnButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_dialog);
		setTitle(title);
		((TextView) findViewById(R.id.lib_dialog_message)).setText(message);
		bindButton(R.id.lib_dialog_ok, okText, 1);
		bindButton(R.id.lib_dialog_cancel, cancelText, 0);
	}

	private void bindButton(int id, String text, final int which) {
		TextView button = (TextView) findViewById(id);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener every tap closes the dialog; a listener that returns true keeps
				// it open, for example to check input first.
				if (listener == null || !listener.onButtonClick(CommonDialog.this, which)) {
					dismiss();
				}
			}
		});
	}
}
