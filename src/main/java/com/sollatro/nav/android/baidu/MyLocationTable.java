/*
 * Registers the mylocation table with the cache layer, giving its name and the create statement
 * from MyLocationSchema.
 */
package com.sollatro.nav.android.baidu;

import com.sollatro.lib.cache.CacheTable;

public class MyLocationTable extends CacheTable {

	@Override
	public String getTableName() {
		return "mylocation";
	}

	@Override
	public String getTableSqlName() {
		return MyLocationSchema.CREATE_SQL.toString();
	}

}
