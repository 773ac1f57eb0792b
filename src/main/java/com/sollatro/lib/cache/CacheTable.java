package com.sollatro.lib.cache;

/**
 * A table of the cache database: its name and its create statement.
 */
public abstract class CacheTable {

	public abstract String getTableName();

	public abstract String getTableSqlName();
}
