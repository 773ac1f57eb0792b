package com.sollatro.nav.android;

import static org.junit.Assert.fail;

import com.sollatro.lib.cache.CacheProvider;
import com.sollatro.nav.android.net.ApiRequest;
import com.sollatro.nav.android.net.UserSession;

import backend.Backend;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/**
 * The app in Robolectric against the backend replacement on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabs.Tabs.class, RealTabs.Group.class, RealTabs.Host.class, RealTabs.Spec.class,
		RealTabs.Manager.class })
public abstract class AppTest {

	protected static Backend backend;

	@BeforeClass
	public static void startBackend() {
		backend = Backend.start();
		System.setProperty("sollatro.server", backend.baseUrl());
	}

	/**
	 * Robolectric doesn't create the manifest's providers as Android does.
	 */
	@Before
	public void createCacheProvider() {
		Robolectric.setupContentProvider(CacheProvider.class, "com.sollatro.nav.android.cache");
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	/**
	 * Points the app, until closed, at a server that gives every request this answer: one that
	 * the replacement never sends.
	 */
	protected static AutoCloseable answering(String json) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = json.getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		System.setProperty("sollatro.server", "http://127.0.0.1:" + server.getAddress().getPort());
		return () -> {
			server.stop(0);
			System.setProperty("sollatro.server", backend.baseUrl());
		};
	}

	/**
	 * Runs the main looper until the condition holds (the app's requests answer on their own
	 * threads), failing after 10 s.
	 */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.shadowMainLooper().idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Logs the seed user in, as LoginActivity would keep the session.
	 */
	protected static void login() throws Exception {
		JSONObject answer = new JSONObject(call("/users/login", "mobile=13800000000&password=123456"));
		UserSession.getInstance().save("13800000000", answer.getJSONObject("data").getString("token"));
	}

	/**
	 * A POST (body given) or GET straight to the replacement, with the session: what the other
	 * side (a driver's phone) or the test itself does.
	 */
	protected static String call(String path, String body) throws Exception {
		java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(
				ApiRequest.resolve("http://203.0.113.10:3000" + path)).openConnection();
		String token = UserSession.getInstance().getToken();
		if (token != null) {
			conn.setRequestProperty("X-Token", token);
		}
		if (body != null) {
			conn.setDoOutput(true);
			conn.getOutputStream().write(body.getBytes("UTF-8"));
		}
		return com.sollatro.lib.http.HttpTask.read(conn);
	}
}
