package com.sollatro.lib.http;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One answer of the server: its JSON, its message, the parameters that were sent and the extras
 * that a callback parses out for its onSuccess.
 */
public class HttpResponse {

	private final Map<String, Object> params;
	private final Map<String, Object> extras = new HashMap<String, Object>();
	private JSONObject json;
	private String message;

	public HttpResponse(Map<String, Object> params) {
		this.params = params;
	}

	public JSONObject getJson() {
		return json;
	}

	void setJson(JSONObject json) {
		this.json = json;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public Map<String, Object> getExtras() {
		return extras;
	}

	/**
	 * The "page" parameter that was sent, or 0 without one.
	 */
	public int getPage() {
		Object page = params.get("page");
		try {
			return page == null ? 0 : Integer.parseInt(page.toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
