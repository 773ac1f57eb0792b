/*
 * Reads and writes cached input values through the content resolver, on the input_cache table
 * whose create statement it also defines. queryByKey returns the values for one label by ascending
 * time, saveAll inserts a batch, and clearAll empties the table. Errors are logged and not
 * rethrown, so callers get an empty list or a silent return.
 */
package com.sollatro.nav.android.input;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sollatro.lib.cache.CacheProvider;
import com.sollatro.lib.cache.CacheStore;
import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InputCacheStore extends CacheStore {

	public static String TABLE_NAME = "input_cache";

	/**
	 * key and value form the primary key, so inserting a value already cached under the same label
	 * conflicts. time is declared as text but is written and read as a long.
	 */
	public static final StringBuffer CREATE_SQL = new StringBuffer().append(
			"CREATE TABLE IF NOT EXISTS ").append(InputCacheStore.TABLE_NAME)
			.append("( ").append("key").append(" text,").append("value")
			.append(" text,").append("time").append(" text,")
			.append(" primary key(key,value)")
			.append(");");

	private ContentResolver resolver = null;
	private String[] columns = { "key", "value", "time" };

	public InputCacheStore(Context context) {
		resolver = context.getContentResolver();
	}

	private static ContentValues toContentValues(InputCacheItem item) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("key", item.key);
		contentValues.put("value", item.value);
		contentValues.put("time", item.time);
		return contentValues;
	}

	/**
	 * Returns an empty list when nothing matches or the query fails, and closes the cursor in
	 * every case.
	 */
	public List<InputCacheItem> queryByKey(String key) {
		List<InputCacheItem> datas = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = resolver.query(getUri(TABLE_NAME), columns,
					"key=?", new String[] { key }, "time ASC");
			if (cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					InputCacheItem item = new InputCacheItem();
					// Indexes 0 to 2 follow the columns array: key, value, time.
					item.key = cursor.getString(0);
					item.value = cursor.getString(1);
					item.time = cursor.getLong(2);
					datas.add(item);
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return datas;
	}
	

	/**
	 * Skips null items and items with an empty value, then sends all inserts as one batch. A null
	 * or empty list does nothing, and a failing batch is only logged.
	 */
	public void saveAll(List<InputCacheItem> items) {
		if (items != null && !items.isEmpty()) {
			// 更新到数据库
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			for (InputCacheItem item : items) {
				if (item != null && !StringUtils.isEmpty(item.value)) {
					ContentProviderOperation operation = ContentProviderOperation
							.newInsert(getUri(TABLE_NAME))
							.withValues(toContentValues(item)).build();
					ops.add(operation);
				}
			}
			try {
				resolver.applyBatch(CacheProvider.getInstance().getAuthority(), ops);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
	
    /**
     * A null selection deletes every row, for every label.
     */
    public void clearAll(){
    	try {
    		resolver.delete(getUri(TABLE_NAME), null,
        			null);
		} catch (Exception e) {
			Logger.error(e);
		}
    }

}
