package com.sollatro.nav.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order (运单) as the server describes it; stateCode is its state (dispatch, refuse, confirm,
 * transport, arrive, appraise) and currentState that state's text.
 */
public class Order implements Serializable {
	public String id;
	public String cargoName;
	public String category;
	public String companyName;
	public String consigneeName;
	public String createdTime;
	public String currentState;
	public long millions;
	public String destination;
	public String etd;
	public String consignor;
	public String license;
	public String mobile;
	public String orderNumber;
	public String origin;
	public String quantity;
	public String consignee;
	public String stateCode;
	public String type;
	public String imgUrl;
	public String waiting;
	public String reviewContent;
	public int level;
	public String description;
	public String portrait;
	public List<OrderState> states;

	/**
	 * One step of the order's history.
	 */
	public class OrderState implements Serializable {
		public int index;
		public String stateName;
		public String createTime;
		public String refuseReason;
		public String refuseDesc;
		public String imageUrl;
	}
}
