/*
 * ConfirmDialog adds only a short constructor that supplies fixed title, confirm and cancel texts.
 */
package com.sollatro.lib.dialog;

import android.content.Context;

/**
 * A CommonDialog that asks to confirm a message.
 */
public class ConfirmDialog extends CommonDialog {

	public ConfirmDialog(Context context, String title, String message, String okText, String cancelText) {
		super(context, title, message, okText, cancelText);
	}

	public ConfirmDialog(Context context, String message) {
		this(context, "提示", message, "确定", "取消");
	}
}
