package com.sollatro.lib.cache;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's cache: a SQLite database whose tables are the registered CacheTables, one table a
 * path (content://authority/table). A row that repeats a primary key replaces the older one.
 */
public class CacheProvider extends ContentProvider {

	/**
	 * Keyed by table name in registration order, so create statements run in that order and
	 * registering a name again replaces the earlier table.
	 */
	private static final Map<String, CacheTable> TABLES = new LinkedHashMap<String, CacheTable>();
	private static CacheProvider instance;

	private String authority;
	private SQLiteOpenHelper helper;

	public static CacheProvider getInstance() {
		return instance;
	}

	public static void register(CacheTable table) {
		synchronized (TABLES) {
			TABLES.put(table.getTableName(), table);
		}
	}

	public String getAuthority() {
		return authority;
	}

	@Override
	public void attachInfo(Context context, ProviderInfo info) {
		authority = info.authority;
		super.attachInfo(context, info);
	}

	@Override
	public boolean onCreate() {
		// The helper opens nothing here; the database file is opened on the first query or write.
		instance = this;
		helper = new SQLiteOpenHelper(getContext(), "cache.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}

			// Version 1 with empty onCreate and onUpgrade means the schema comes only from here.
			// Each statement runs on every open, also when its table already exists from an
			// earlier run, so it must tolerate an existing table.
			@Override
			public void onOpen(SQLiteDatabase db) {
				synchronized (TABLES) {
					for (CacheTable table : TABLES.values()) {
						db.execSQL(table.getTableSqlName());
					}
				}
			}
		};
		return true;
	}

	private static String table(Uri uri) {
		return uri.getPathSegments().get(0);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insertWithOnConflict(table(uri), null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
		// When SQLite reports a failed insert as -1, the returned URI ends in /-1.
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
