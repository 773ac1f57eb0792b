package com.sollatro.nav.android.net;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the app's server: its URL, GET or POST, its parameters, and the session it carries.
 */
public class ApiRequest {

	/**
	 * The server's address as the code names it; the system property "sollatro.server" (e.g.
	 * http://127.0.0.1:8080) points it elsewhere.
	 */
	static final String SERVER = "http://203.0.113.10:3000";

	private String url;
	private boolean post;
	private int requestCode;
	private final Map<String, Object> params = new HashMap<String, Object>();

	public static String resolve(String url) {
		String server = System.getProperty("sollatro.server");
		if (url != null && server != null && url.startsWith(SERVER)) {
			return server + url.substring(SERVER.length());
		}
		return url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isPost() {
		return post;
	}

	public void setPost(boolean post) {
		this.post = post;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		String token = UserSession.getInstance().getToken();
		if (token != null) {
			headers.put("X-Token", token);
		}
		return headers;
	}
}
