package com.sollatro.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List; a row's views are bound to the ItemListener with their position.
 */
public abstract class BaseListAdapter<T extends List<?>> extends BaseAdapter {

	protected T data;
	protected final LayoutInflater inflater;
	protected final ItemListener itemListener;

	public BaseListAdapter(Context context, ItemListener itemListener, T data) {
		this.inflater = LayoutInflater.from(context);
		this.itemListener = itemListener;
		this.data = data;
	}

	public void setItems(T items) {
		this.data = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A click or long click on the view reaches the ItemListener with this position.
	 */
	protected void bindItemListener(View view, final AdapterPosition position) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemListener.onItemClick(v, position.position, position.groupPosition, position.childPosition);
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				itemListener.onItemLongClick(v, position.position, position.groupPosition, position.childPosition);
				return true;
			}
		});
	}
}
