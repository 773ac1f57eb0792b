/*
 * Runs one ApiRequest on a new thread as soon as the task is constructed, showing a progress
 * dialog first when asked. On that thread the request is sent, the body parsed as JSON and any
 * failure reduced to a message; the result goes to the main thread. There the progress dialog is
 * hidden, the callback parses, and then onSuccess or onFailure follows. send, read and encode
 * build the URL or form body and read the body as UTF-8.
 */
package com.sollatro.lib.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.Logger;
import com.sollatro.nav.android.net.ApiRequest;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends one request on its own thread as soon as it is made, then hands the answer to its callback
 * on the main thread: onParseResponse first, then onSuccess or onFailure.
 */
public class HttpTask implements Runnable {

	private final ApiRequest request;
	private final HttpCallback callback;
	private final BaseActivity progressOwner;

	public HttpTask(ApiRequest request, HttpCallback callback, Activity activity) {
		this(request, callback, activity, false);
	}

	public HttpTask(ApiRequest request, HttpCallback callback, Activity activity, boolean showProgress) {
		this.request = request;
		this.callback = callback;
		boolean progress = showProgress || callback.isShowProgress();
		// Progress is shown only when the activity is a BaseActivity; any other activity, or a
		// null one, gets none.
		this.progressOwner = progress && activity instanceof BaseActivity ? (BaseActivity) activity : null;
		if (progressOwner != null) {
			progressOwner.showProgress();
		}
		// The request starts from the constructor, so callers must not start or run the task
		// themselves.
		new Thread(this, "HttpTask").start();
	}

	public HttpTask(ApiRequest request, HttpCallback callback, Fragment fragment) {
		this(request, callback, fragment.getActivity(), false);
	}

	public HttpTask(ApiRequest request, HttpCallback callback, Fragment fragment, boolean showProgress) {
		this(request, callback, fragment.getActivity(), showProgress);
	}

	@Override
	public void run() {
		final HttpResponse response = new HttpResponse(request.getParams());
		try {
			// Any failure here, whether a network error, a null or empty body or text that is not
			// JSON, leaves json null. The default onParseResponse then returns false and onFailure
			// gets the message below.
			response.setJson(new JSONObject(send(request)));
		} catch (Exception e) {
			Logger.error(e);
			response.setMessage("网络连接失败");
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				deliver(response);
			}
		});
	}

	private void deliver(HttpResponse response) {
		// The dialog is hidden before the callback runs, so it closes on both success and failure.
		if (progressOwner != null) {
			progressOwner.hideProgress();
		}
		// The request code is the tag every callback method receives, so one callback can tell
		// several requests apart.
		Integer tag = request.getRequestCode();
		if (callback.onParseResponse(response, tag)) {
			callback.onSuccess(response, tag);
		} else {
			callback.onFailure(response, tag);
		}
	}

	static String send(ApiRequest request) throws Exception {
		String query = encode(request.getParams());
		String url = ApiRequest.resolve(request.getUrl());
		if (!request.isPost() && query.length() > 0) {
			// For a GET the query goes after the URL: "a?x=1" with "p=2" becomes "a?x=1&p=2", and
			// "a" becomes "a?p=2". A POST carries it in the body instead.
			url += (url.contains("?") ? "&" : "?") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Ten seconds to connect and twenty to read; a timeout throws and ends up as the failure
		// message in run.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
			conn.setRequestProperty(header.getKey(), header.getValue());
		}
		if (request.isPost()) {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(query.getBytes("UTF-8"));
			out.close();
		}
		return read(conn);
	}

	/**
	 * The answer's body as UTF-8 text, also for an error status.
	 */
	public static String read(HttpURLConnection conn) throws Exception {
		// An error status still yields its body, so the server's JSON error can reach the
		// callback. A missing stream yields "", which fails the JSON parse in run.
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; in != null && (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		conn.disconnect();
		return body.toString("UTF-8");
	}

	private static String encode(Map<String, Object> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> param : params.entrySet()) {
			if (param.getValue() == null) {
				// Null values are dropped entirely. {"page":2,"q":"a b"} gives "page=2&q=a+b",
				// since URLEncoder writes a space as "+"; the order follows the map's iteration.
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue().toString(), "UTF-8"));
		}
		return sb.toString();
	}
}
