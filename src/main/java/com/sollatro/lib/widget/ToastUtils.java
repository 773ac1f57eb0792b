/*
 * Shows short toasts, either the plain message or a TextView with an icon left of the text.
 */
package com.sollatro.lib.widget;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The message with the icon before it.
	 */
	@SuppressWarnings("deprecation")
	public static void show(Context context, String message, int iconRes) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		TextView view = new TextView(context);
		view.setText(message);
		// Only the left drawable is set; zero for the others means none.
		view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		toast.setView(view);
		toast.show();
	}
}
