package com.sollatro.nav.android.net;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts the length of a text; as a TextWatcher it reports each change of length to its listener.
 */
public class TextLengthWatcher implements TextWatcher {

	public interface TextLengthListener {
		void onLengthChanged(long length);
	}

	private final TextLengthListener listener;

	public TextLengthWatcher(TextLengthListener listener) {
		this.listener = listener;
	}

	/**
	 * The number of characters, 0 for null.
	 */
	public static long countLength(String text) {
		return text == null ? 0 : text.codePointCount(0, text.length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		listener.onLengthChanged(countLength(s.toString()));
	}
}
