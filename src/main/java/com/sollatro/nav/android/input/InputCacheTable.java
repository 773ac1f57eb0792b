/*
 * Registers the input_cache table with the cache layer, using the name and create statement from
 * InputCacheStore.
 */
package com.sollatro.nav.android.input;

import com.sollatro.lib.cache.CacheTable;

public class InputCacheTable extends CacheTable {

	@Override
	public String getTableName() {
		return InputCacheStore.TABLE_NAME;
	}

	@Override
	public String getTableSqlName() {
		return InputCacheStore.CREATE_SQL.toString();
	}

}
