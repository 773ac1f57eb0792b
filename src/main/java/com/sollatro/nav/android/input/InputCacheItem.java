/*
 * One cached input: the field label as key, the entered value, and a time that queries sort by.
 */
package com.sollatro.nav.android.input;

public class InputCacheItem {

	public String key;

	public String value;
	
	public long time;
	
}
