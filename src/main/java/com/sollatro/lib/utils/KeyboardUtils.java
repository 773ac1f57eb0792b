/*
 * Opens and closes the soft keyboard through the InputMethodManager of the given context.
 */
package com.sollatro.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

	private static InputMethodManager manager(Context context) {
		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void hideKeyboard(View view) {
		manager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void open(Activity activity) {
		// Toggles rather than opens, so it hides a keyboard that is already showing.
		manager(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public static void close(Activity activity) {
		// Uses the window's decor view, so no focused view is needed.
		manager(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}
}
