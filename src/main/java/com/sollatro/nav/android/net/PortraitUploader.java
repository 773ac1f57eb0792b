/*
 * Sends one image file as a multipart/form-data POST with a single "file" part, plus the X-Token
 * header when a session token is saved. It then returns the success flag from the server's JSON
 * answer, and any exception yields false.
 */
package com.sollatro.nav.android.net;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.utils.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Uploads the user's portrait file as multipart/form-data (part "file") with the session.
 */
public class PortraitUploader {

	private static final String BOUNDARY = "----PortraitBoundary";

	public static Boolean upload(String filename, String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(ApiRequest.resolve(url)).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			// A fresh ApiRequest is built here only to reuse its session headers.
			for (Map.Entry<String, String> header : new ApiRequest().getHeaders().entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			OutputStream out = conn.getOutputStream();
			// The part's filename is the path's last segment, so /cache/crop_1.jpg gives
			// crop_1.jpg.
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ new File(filename).getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(filename);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The closing boundary, ending in --, marks the end of the body.
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			return new JSONObject(HttpTask.read(conn)).optBoolean("success");
		} catch (Exception e) {
			Logger.error(e);
			return false;
		}
	}
}
