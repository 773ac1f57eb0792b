package com.sollatro.nav.android.model;

import java.io.Serializable;

/**
 * A driver: name, plate (license), phone (mobile), praise rate, portrait URL, and the order being
 * rated.
 */
public class Consignee implements Serializable {
	public String id;
	public String name;
	public String license;
	public String mobile;
	public String praise;
	public String portrait;
	public String orderId;
}
