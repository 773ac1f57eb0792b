/*
 * Defines the SQL that creates the mylocation table of recorded positions, which MyLocationTable
 * hands to the cache layer.
 */
package com.sollatro.nav.android.baidu;

import com.sollatro.lib.cache.CacheStore;

public class MyLocationSchema extends CacheStore {

	/**
	 * Column names in the order listed here. userid is in the table but not in this list.
	 */
	private static final String[] COLUMNS = { "_id", 
											"daytime",
											"type",
											"provider",
											"accuracy",
											"lat",
											"lng",
											"spd",
											"bearing",
											"syncStatus",
											"uploadtime"};

	/**
	 * A row is unique by _id, lat, lng and userid together, so the same id may repeat at another
	 * position or for another user. Coordinates and speed are stored as text.
	 */
	public static final StringBuffer CREATE_SQL = new StringBuffer().append(
			"CREATE TABLE IF NOT EXISTS ").append("mylocation").append("( ")
			.append("_id").append(" long, ")
			.append("userid").append(" text, ")
			.append("daytime").append(" text, ")
			.append("type").append(" text, ")
			.append("provider").append(" text, ")
			.append("accuracy").append(" text, ")
			.append("lat").append(" text, ")
			.append("lng").append(" text, ")
			.append("spd").append(" text, ")
			.append("bearing").append(" text, ")
			.append("uploadtime").append(" text, ")
			.append("syncStatus").append(" integer, ")
			.append(" primary key(").append("_id").append(" , ")
			.append("lat").append(" , ")
			.append("lng").append(" , ")
			.append("userid").append("));");

}
