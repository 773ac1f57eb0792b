package com.sollatro.lib.cache;

import android.net.Uri;

/**
 * Reads and writes cache tables through the CacheProvider.
 */
public class CacheStore {

	public Uri getUri(String tableName) {
		return Uri.parse("content://" + CacheProvider.getInstance().getAuthority() + "/" + tableName);
	}
}
