package com.sollatro.nav.android.model;

import java.io.Serializable;

/**
 * An entry of the category tree; parentId is empty at the top level.
 */
public class City implements Serializable {
	public String id;
	public String name;
	public String parentId;
	public int activate;
}
