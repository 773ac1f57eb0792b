package com.sollatro.lib.widget.pickview;

/**
 * One choice of a picker: the text it shows and the data behind it.
 */
public class PickerItem {
	public String text;
	public Object data;

	@Override
	public String toString() {
		return text;
	}
}
