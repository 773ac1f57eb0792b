package com.sollatro.lib.utils;

import org.json.JSONObject;

/**
 * Reads a field of a JSON object; a missing or null field gives "" or 0.
 */
public class JsonUtils {

	public static String getString(JSONObject json, String key) {
		return json == null || json.isNull(key) ? "" : json.optString(key);
	}

	public static int getInt(JSONObject json, String key) {
		return json == null ? 0 : json.optInt(key);
	}

	public static long getLong(JSONObject json, String key) {
		return json == null ? 0 : json.optLong(key);
	}

	public static double getDouble(JSONObject json, String key) {
		return json == null ? 0 : json.optDouble(key, 0);
	}

	/**
	 * A number as text, "0" when missing.
	 */
	public static String getNumber(JSONObject json, String key) {
		String value = getString(json, key);
		return value.length() == 0 ? "0" : value;
	}
}
