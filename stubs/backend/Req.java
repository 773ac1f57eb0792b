/*
 * Request parsing for the in-memory stand-in server (see Backend).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed request: method, path segments, parameters (query string plus urlencoded or
 * multipart body, all UTF-8), uploaded files by field name and the "X-Token" header.
 */
final class Req {
	final boolean get;
	final boolean post;
	final String[] seg;
	final Map<String, String> params = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final String token;

	Req(HttpExchange ex) throws IOException {
		String method = ex.getRequestMethod().toUpperCase();
		get = method.equals("GET");
		post = method.equals("POST");
		String path = ex.getRequestURI().getPath();
		String trimmed = path.replaceAll("^/+|/+$", "");
		seg = trimmed.isEmpty() ? new String[0] : trimmed.split("/");
		token = ex.getRequestHeaders().getFirst("X-Token");
		parseForm(ex.getRequestURI().getRawQuery());
		if (post) {
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
				parseMultipart(body, boundary(type));
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8));
			}
		} else {
			ex.getRequestBody().readAllBytes();
		}
	}

	boolean is(String... parts) {
		return Arrays.equals(seg, parts);
	}

	/** The parameter's value, "" when absent. */
	String p(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	private void parseForm(String s) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(decode(k), decode(v));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static String boundary(String type) {
		Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(type);
		return m.find() ? m.group(1).trim() : "";
	}

	private void parseMultipart(byte[] body, String boundary) {
		if (boundary.isEmpty()) {
			return;
		}
		byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, first, 0);
		while (pos >= 0) {
			int start = pos + first.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				return;
			}
			start += 2;
			int headEnd = indexOf(body, blank, start);
			if (headEnd < 0) {
				return;
			}
			int end = indexOf(body, next, headEnd + 4);
			if (end < 0) {
				return;
			}
			String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
			String name = attribute(headers, "name");
			if (name != null) {
				if (attribute(headers, "filename") != null) {
					files.put(name, data);
				} else {
					params.put(name, new String(data, StandardCharsets.UTF_8));
				}
			}
			pos = end + 2;
		}
	}

	/** The value of a part header attribute such as name="x" (not matching inside filename=). */
	private static String attribute(String headers, String attr) {
		Matcher m = Pattern.compile("\\b" + attr + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
