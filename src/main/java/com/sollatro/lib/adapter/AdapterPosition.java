package com.sollatro.lib.adapter;

/**
 * Where a bound view stands in its list.
 */
public class AdapterPosition {
	public final int position;
	public final int groupPosition;
	public final int childPosition;

	public AdapterPosition(int position) {
		this.position = position;
		this.groupPosition = -1;
		this.childPosition = -1;
	}
}
