/*
 * A stand-in for the app's server, used by the tests and by the start command.
 * Everything is kept in memory and computed from what clients send; it listens on
 * 127.0.0.1 (any free port). Every answer is JSON {"success", "message", "data"}.
 * Seed data comes from the class path resource /backend/seed.json.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves the app's JSON API from maps guarded by the instance lock. handle answers portrait and
 * banner image GETs itself; otherwise it calls route under the lock, turning a null answer into
 * 404 and any exception into 500. Routes that need a user go through authed, which maps the
 * request's token to a mobile recorded by login. Each order starts with one history entry, and
 * every later state move through setState appends another. listOrders keeps the requested
 * comma-separated states, or all but closed, sorts newest first, and pages with a 1-based page and
 * a size defaulting to 10. Test accessors return JSON round-trip copies.
 */
public final class Backend {
	/** Order state codes and their display text. */
	static final Map<String, String> STATES = new LinkedHashMap<>();
	static {
		STATES.put("dispatch", "待分配");
		STATES.put("refuse", "已拒绝");
		STATES.put("confirm", "待确认");
		STATES.put("transport", "运送中");
		STATES.put("arrive", "已送达");
		STATES.put("appraise", "已评价");
		STATES.put("closed", "已撤销");
	}

	private final HttpServer server;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final Map<String, JSONObject> users = new LinkedHashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private final Map<String, JSONObject> drivers = new LinkedHashMap<>();
	private final Map<String, List<String>> userDrivers = new HashMap<>();
	private final Map<String, JSONObject> orders = new LinkedHashMap<>();
	private final Map<String, byte[]> portraits = new HashMap<>();
	private final List<String> feedback = new ArrayList<>();
	private JSONArray categories = new JSONArray();
	private JSONArray banners = new JSONArray();
	private String version = "1.0.0";
	private int orderSeq;

	private Backend() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.setExecutor(pool);
		server.createContext("/", this::handle);
	}

	/** Starts a fresh server with the seed data on a free port of 127.0.0.1. */
	public static Backend start() {
		try {
			Backend b = new Backend();
			b.loadSeed();
			b.server.start();
			return b;
		} catch (Exception e) {
			throw new IllegalStateException("backend did not start", e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	// ---- accessors for tests (copies, so callers cannot disturb the store) ----

	public synchronized JSONObject order(String id) {
		JSONObject o = orders.get(id);
		return o == null ? null : copy(o);
	}

	public synchronized List<JSONObject> orders() {
		List<JSONObject> list = new ArrayList<>();
		orders.values().forEach(o -> list.add(copy(o)));
		return list;
	}

	/** The stored user record, including "password". */
	public synchronized JSONObject user(String mobile) {
		JSONObject u = users.get(mobile);
		return u == null ? null : copy(u);
	}

	public synchronized List<String> feedback() {
		return new ArrayList<>(feedback);
	}

	public synchronized byte[] portrait(String mobile) {
		byte[] b = portraits.get(mobile);
		return b == null ? null : b.clone();
	}

	public synchronized void setVersion(String v) {
		version = v;
	}

	public synchronized List<JSONObject> userDrivers(String mobile) {
		List<JSONObject> list = new ArrayList<>();
		userDrivers.getOrDefault(mobile, new ArrayList<>()).forEach(id -> list.add(copy(drivers.get(id))));
		return list;
	}

	// ---- seed ----

	private void loadSeed() throws IOException, JSONException {
		JSONObject seed;
		try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
			if (in == null) {
				throw new IOException("no /backend/seed.json on the class path");
			}
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		JSONArray us = seed.optJSONArray("users");
		for (int i = 0; us != null && i < us.length(); i++) {
			JSONObject u = us.getJSONObject(i);
			users.put(u.getString("mobile"), u);
			userDrivers.put(u.getString("mobile"), new ArrayList<>());
		}
		JSONArray ds = seed.optJSONArray("drivers");
		for (int i = 0; ds != null && i < ds.length(); i++) {
			JSONObject d = ds.getJSONObject(i);
			drivers.put(d.getString("id"), d);
		}
		categories = seed.getJSONArray("categories");
		banners = seed.getJSONArray("banners");
		version = seed.getJSONObject("version").getString("version");
	}

	// ---- HTTP plumbing ----

	private void handle(HttpExchange ex) {
		try {
			Req r = new Req(ex);
			if (r.get && r.seg.length == 2 && (r.seg[0].equals("portraits") || r.seg[0].equals("banners"))) {
				byte[] bytes = image(r.seg[0], r.seg[1]);
				if (bytes == null) {
					send(ex, 404, fail("图片不存在"));
				} else {
					ex.getResponseHeaders().set("Content-Type", r.seg[0].equals("banners") ? "image/png" : "image/jpeg");
					send(ex, 200, bytes);
				}
				return;
			}
			JSONObject answer;
			synchronized (this) {
				answer = (r.get || r.post) ? route(r) : null;
			}
			send(ex, answer == null ? 404 : 200, answer == null ? fail("接口不存在") : answer);
		} catch (Exception e) {
			try {
				send(ex, 500, fail("服务器错误: " + e));
			} catch (IOException ignored) {
				// the client has gone
			}
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, JSONObject answer) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		send(ex, code, answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			ex.getResponseBody().write(body);
		}
	}

	private synchronized byte[] image(String kind, String name) {
		if (kind.equals("portraits")) {
			String mobile = name.endsWith(".jpg") ? name.substring(0, name.length() - 4) : name;
			return portraits.get(mobile);
		}
		for (int i = 0; i < banners.length(); i++) {
			JSONObject b = banners.optJSONObject(i);
			if (b != null && b.optString("image_url").equals("banners/" + name)) {
				return Png.solid(8, 4, 0x3070c0 + i * 0x402000);
			}
		}
		return null;
	}

	private interface Handler {
		JSONObject run(String me) throws JSONException;
	}

	/** Runs h with the mobile of the logged-in user, or answers "请先登录". */
	private JSONObject authed(Req r, Handler h) throws JSONException {
		String me = r.token == null ? null : tokens.get(r.token);
		if (me == null || !users.containsKey(me)) {
			return fail("请先登录");
		}
		return h.run(me);
	}

	/** Answers the request, or null for an unknown path. Called with the store lock held. */
	private JSONObject route(Req r) throws JSONException {
		String[] s = r.seg;
		int n = s.length;
		String a = n > 0 ? s[0] : "";
		if (r.get && r.is("scrollImages")) {
			return ok("", copy(banners));
		}
		if (r.get && r.is("android", "version", "consignor")) {
			return ok("", obj("version", version));
		}
		if (r.get && r.is("category", "all")) {
			return ok("", copy(categories));
		}
		if (r.post && r.is("users", "login")) {
			return login(r);
		}
		if (a.equals("users") && n == 2 && (s[1].equals("detail") || s[1].equals("password") || s[1].equals("portrait"))) {
			if (s[1].equals("detail")) {
				return authed(r, me -> r.get ? ok("", userDetail(me)) : saveDetail(me, r));
			}
			if (!r.post) {
				return null;
			}
			return authed(r, me -> s[1].equals("password") ? changePassword(me, r) : savePortrait(me, r));
		}
		if (a.equals("orders")) {
			if (n == 1) {
				return authed(r, me -> r.get ? listOrders(me, r) : createOrder(me, r));
			}
			if (r.get && r.is("orders", "user", "aggregate")) {
				return authed(r, this::aggregate);
			}
			String op = n == 3 ? s[2] : "";
			boolean known = n == 2 && r.get
					|| n == 3 && r.post && (op.equals("edit") || op.equals("state") || op.equals("reviews"))
					|| n == 3 && r.get && (op.equals("hint") || op.equals("geo"));
			if (!known) {
				return null;
			}
			return authed(r, me -> {
				JSONObject o = orders.get(s[1]);
				if (o == null || !me.equals(o.optString("consignor"))) {
					return fail("运单不存在");
				}
				switch (op) {
				case "": return ok("", orderDetail(o));
				case "edit": return editOrder(o, r);
				case "state": return consignorState(o, r);
				case "reviews": return review(o, r);
				case "hint": return o.getString("state").equals("confirm") ? ok("已提醒司机", null) : fail("运单状态不正确");
				default: return ok("", copy(o.getJSONArray("geo")));
				}
			});
		}
		if (a.equals("consignees")) {
			if (n == 1) {
				return authed(r, me -> r.get ? myDrivers(me) : addDriver(me, r));
			}
			if (r.get && r.is("consignees", "search")) {
				return authed(r, me -> searchDrivers(r.p("mobile")));
			}
			if (r.post && n == 3 && s[2].equals("delete")) {
				return authed(r, me -> myDriverIds(me).remove(s[1]) ? ok("删除成功", null) : fail("司机不存在"));
			}
			return null;
		}
		if (r.post && r.is("feedback")) {
			return authed(r, me -> {
				String content = r.p("content").trim();
				if (content.isEmpty()) {
					return fail("请输入反馈内容");
				}
				feedback.add(content);
				return ok("提交成功", null);
			});
		}
		if (r.post && n == 4 && a.equals("driver") && s[1].equals("orders")
				&& Arrays.asList("accept", "refuse", "arrive", "geo").contains(s[3])) {
			JSONObject o = orders.get(s[2]);
			return o == null ? fail("运单不存在") : driverAction(o, s[3], r);
		}
		return null;
	}

	// ---- users ----

	private JSONObject login(Req r) throws JSONException {
		JSONObject u = users.get(r.p("mobile"));
		if (u == null || r.p("password").isEmpty() || !u.optString("password").equals(r.p("password"))) {
			return fail("手机号或密码错误");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u.getString("mobile"));
		return ok("登录成功", obj("id", u.optString("id"), "mobile", u.getString("mobile"), "token", token));
	}

	private JSONObject userDetail(String me) throws JSONException {
		JSONObject u = users.get(me);
		JSONObject d = new JSONObject();
		for (String k : new String[] {"id", "mobile", "detail_name", "gender", "identified_number", "company_name1",
				"company_name2", "company_name3", "created_time", "portrait", "praise"}) {
			d.put(k, u.optString(k));
		}
		return d;
	}

	private JSONObject saveDetail(String me, Req r) throws JSONException {
		JSONObject u = users.get(me);
		String[][] map = {{"name", "detail_name"}, {"gender", "gender"}, {"identify", "identified_number"},
				{"companyName1", "company_name1"}, {"companyName2", "company_name2"}, {"companyName3", "company_name3"}};
		for (String[] m : map) {
			if (r.params.containsKey(m[0])) {
				u.put(m[1], r.p(m[0]).trim());
			}
		}
		return ok("修改成功", null);
	}

	private JSONObject changePassword(String me, Req r) throws JSONException {
		JSONObject u = users.get(me);
		if (!u.optString("password").equals(r.p("oldPassword"))) {
			return fail("原密码错误");
		}
		if (r.p("newPassword").isEmpty()) {
			return fail("请输入新密码");
		}
		u.put("password", r.p("newPassword"));
		return ok("修改成功", null);
	}

	private JSONObject savePortrait(String me, Req r) throws JSONException {
		byte[] file = r.files.get("file");
		if (file == null || file.length == 0) {
			return fail("请选择图片");
		}
		portraits.put(me, file);
		String path = "portraits/" + me + ".jpg";
		users.get(me).put("portrait", path);
		return ok("上传成功", obj("portrait", path));
	}

	// ---- orders ----

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
	}

	private static String orderCheck(Req r) {
		if (r.p("license").trim().isEmpty()) {
			return "请输入车牌号";
		}
		if (r.p("mobile").trim().isEmpty()) {
			return "请输入司机手机号";
		}
		if (r.p("companyName").trim().isEmpty()) {
			return "请输入公司名称";
		}
		return null;
	}

	/** Copies the editable fields from the request into o. */
	private void fillOrder(JSONObject o, Req r) throws JSONException {
		String[][] map = {{"license", "license"}, {"mobile", "mobile"}, {"consigneeName", "consignee_name"},
				{"companyName", "company_name"}, {"category", "category"}, {"cargooName", "cargoo_name"},
				{"origin", "origin"}, {"destination", "destination"}, {"etd", "etd"}, {"quantity", "quantity"}};
		for (String[] m : map) {
			o.put(m[1], r.p(m[0]).trim());
		}
		String type = "4";
		for (int i = 0; i < categories.length(); i++) {
			JSONObject c = categories.getJSONObject(i);
			if (c.optString("parent_id").isEmpty() && c.optString("name").equals(o.getString("category"))) {
				type = c.getString("id");
			}
		}
		o.put("type", type);
	}

	private static JSONObject history(String state) throws JSONException {
		return obj("stateName", STATES.get(state), "createTime", now(), "refuse_reason", "", "refuse_desc", "",
				"image_url", "");
	}

	private static void setState(JSONObject o, JSONObject entry, String state) throws JSONException {
		o.put("state", state);
		o.getJSONArray("states").put(entry);
	}

	private JSONObject createOrder(String me, Req r) throws JSONException {
		String err = orderCheck(r);
		if (err != null) {
			return fail(err);
		}
		String state = r.p("state").isEmpty() ? "dispatch" : r.p("state");
		if (!state.equals("dispatch") && !state.equals("confirm")) {
			return fail("运单状态不正确");
		}
		orderSeq++;
		String id = String.valueOf(orderSeq);
		long millis = System.currentTimeMillis();
		JSONObject o = obj("id", id, "consignor", me, "created_time", now(), "millions", millis, "state", state,
				"review_content", "", "level", 0, "states", new JSONArray().put(history(state)), "geo", new JSONArray());
		String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(millis));
		o.put("order_number", "YD" + day + String.format(Locale.ROOT, "%04d", orderSeq));
		fillOrder(o, r);
		orders.put(id, o);
		return ok("提交成功", obj("id", id));
	}

	private JSONObject editOrder(JSONObject o, Req r) throws JSONException {
		String err = orderCheck(r);
		if (err != null) {
			return fail(err);
		}
		fillOrder(o, r);
		return ok("修改成功", null);
	}

	private String driverPortrait(String mobile) {
		for (JSONObject d : drivers.values()) {
			if (d.optString("mobile").equals(mobile)) {
				return d.optString("portrait");
			}
		}
		return "";
	}

	private static String description(JSONObject o) {
		return o.optString("origin") + " → " + o.optString("destination") + " " + o.optString("cargoo_name") + " "
				+ o.optString("quantity") + "吨";
	}

	/** Fields shared by the list item and the detail. */
	private JSONObject common(JSONObject o) throws JSONException {
		JSONObject d = new JSONObject();
		for (String k : new String[] {"id", "category", "consignee_name", "created_time", "destination", "etd", "consignor",
				"license", "mobile", "order_number", "origin", "quantity", "type"}) {
			d.put(k, o.optString(k));
		}
		d.put("millions", o.getLong("millions"));
		d.put("current_state", STATES.get(o.getString("state")));
		d.put("current_state_code", o.getString("state"));
		d.put("consignee", o.optString("mobile"));
		d.put("description", description(o));
		return d;
	}

	private List<JSONObject> mine(String me) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject o : orders.values()) {
			if (me.equals(o.optString("consignor"))) {
				list.add(o);
			}
		}
		return list;
	}

	private JSONObject listOrders(String me, Req r) throws JSONException {
		Set<String> wanted = new HashSet<>();
		for (String st : r.p("states").split(",")) {
			if (!st.trim().isEmpty()) {
				wanted.add(st.trim());
			}
		}
		List<JSONObject> all = mine(me);
		List<JSONObject> picked = new ArrayList<>();
		for (JSONObject o : all) {
			String st = o.getString("state");
			if (wanted.isEmpty() ? !st.equals("closed") : wanted.contains(st)) {
				picked.add(o);
			}
		}
		picked.sort((x, y) -> {
			int c = Long.compare(y.optLong("millions"), x.optLong("millions"));
			return c != 0 ? c : Integer.compare(Integer.parseInt(y.optString("id")), Integer.parseInt(x.optString("id")));
		});
		int page = Math.max(1, intOr(r.p("page"), 1));
		int size = Math.max(1, intOr(r.p("size"), 10));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * size; i < picked.size() && i < page * size; i++) {
			JSONObject o = picked.get(i);
			JSONObject d = common(o);
			d.put("cargoo_name", o.optString("cargoo_name"));
			d.put("company_name", o.optString("company_name"));
			d.put("img_url", driverPortrait(o.optString("mobile")));
			String waiting = "";
			if (o.getString("state").equals("transport")) {
				int ahead = 0;
				int myId = Integer.parseInt(o.getString("id"));
				for (JSONObject other : all) {
					if (other != o && other.getString("state").equals("transport")
							&& Integer.parseInt(other.getString("id")) < myId) {
						ahead++;
					}
				}
				waiting = String.valueOf(ahead);
			}
			d.put("waiting", waiting);
			out.put(d);
		}
		return ok("", out);
	}

	private JSONObject orderDetail(JSONObject o) throws JSONException {
		JSONObject d = common(o);
		d.put("cargooName", o.optString("cargoo_name"));
		d.put("companyName", o.optString("company_name"));
		d.put("review_content", o.optString("review_content"));
		d.put("level", o.optInt("level", 0));
		d.put("portrait", driverPortrait(o.optString("mobile")));
		d.put("states", copy(o.getJSONArray("states")));
		return d;
	}

	private JSONObject consignorState(JSONObject o, Req r) throws JSONException {
		String state = r.p("state");
		if (!state.equals("dispatch") && !state.equals("confirm") && !state.equals("closed")) {
			return fail("运单状态不正确");
		}
		setState(o, history(state), state);
		return ok("操作成功", null);
	}

	private JSONObject review(JSONObject o, Req r) throws JSONException {
		int level = intOr(r.p("level"), 0);
		if (level < 1 || level > 3) {
			return fail("请选择评价等级");
		}
		String desc = r.p("desc").trim();
		if (desc.isEmpty()) {
			return fail("请输入评价描述");
		}
		if (!o.getString("state").equals("arrive")) {
			return fail("运单状态不正确");
		}
		o.put("review_content", desc);
		o.put("level", level);
		setState(o, history("appraise"), "appraise");
		return ok("评价成功", null);
	}

	private JSONObject aggregate(String me) throws JSONException {
		JSONObject agg = obj("total", 0, "dispatch", 0, "confirm", 0, "transport", 0, "arrive", 0, "appraise", 0);
		for (JSONObject o : mine(me)) {
			String st = o.getString("state");
			if (st.equals("closed")) {
				continue;
			}
			String key = st.equals("refuse") ? "dispatch" : st;
			agg.put(key, agg.getInt(key) + 1);
			agg.put("total", agg.getInt("total") + 1);
		}
		return ok("", agg);
	}

	/** What a driver's phone does: accept, refuse, arrive, geo. */
	private JSONObject driverAction(JSONObject o, String action, Req r) throws JSONException {
		if (action.equals("geo")) {
			try {
				double lat = Double.parseDouble(r.p("latitude"));
				double lng = Double.parseDouble(r.p("longitude"));
				// The newest point comes first: the app takes it as the current position.
				JSONArray geo = new JSONArray().put(obj("latitude", lat, "longitude", lng));
				for (int i = 0; i < o.getJSONArray("geo").length(); i++) {
					geo.put(o.getJSONArray("geo").get(i));
				}
				o.put("geo", geo);
			} catch (NumberFormatException | JSONException e) {
				return fail("坐标不正确");
			}
			return ok("操作成功", null);
		}
		// action -> {state it needs, state it leads to}
		String[] move = action.equals("accept") ? new String[] {"confirm", "transport"}
				: action.equals("refuse") ? new String[] {"confirm", "refuse"} : new String[] {"transport", "arrive"};
		if (!o.getString("state").equals(move[0])) {
			return fail("运单状态不正确");
		}
		JSONObject h = history(move[1]);
		if (action.equals("refuse")) {
			h.put("refuse_reason", r.p("reason"));
			h.put("refuse_desc", r.p("desc"));
		} else if (action.equals("arrive")) {
			h.put("image_url", r.p("image_url"));
		}
		setState(o, h, move[1]);
		return ok("操作成功", null);
	}

	// ---- drivers ----

	private List<String> myDriverIds(String me) {
		return userDrivers.computeIfAbsent(me, k -> new ArrayList<>());
	}

	private JSONObject myDrivers(String me) {
		JSONArray out = new JSONArray();
		for (String id : myDriverIds(me)) {
			out.put(copy(drivers.get(id)));
		}
		return ok("", out);
	}

	private JSONObject searchDrivers(String mobile) {
		JSONArray out = new JSONArray();
		for (JSONObject d : drivers.values()) {
			if (!mobile.isEmpty() && d.optString("mobile").equals(mobile.trim())) {
				out.put(copy(d));
			}
		}
		return ok("", out);
	}

	private JSONObject addDriver(String me, Req r) {
		String id = r.p("id");
		if (!drivers.containsKey(id)) {
			return fail("司机不存在");
		}
		List<String> list = myDriverIds(me);
		if (list.contains(id)) {
			return fail("失败");
		}
		list.add(id);
		return ok("添加成功", null);
	}

	// ---- JSON helpers ----

	static JSONObject reply(boolean success, String message, Object data) {
		try {
			JSONObject o = obj("success", success, "message", message);
			o.put("data", data == null ? JSONObject.NULL : data);
			return o;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject ok(String message, Object data) {
		return reply(true, message, data);
	}

	static JSONObject fail(String message) {
		return reply(false, message, null);
	}

	static JSONObject obj(Object... kv) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	static JSONObject copy(JSONObject o) {
		try {
			return new JSONObject(o.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONArray copy(JSONArray a) {
		try {
			return new JSONArray(a.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static int intOr(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** Writes small single-colour PNG images without java.awt. */
	static final class Png {
		static byte[] solid(int width, int height, int rgb) {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			for (int y = 0; y < height; y++) {
				raw.write(0);
				for (int x = 0; x < width; x++) {
					raw.write((rgb >> 16) & 0xff);
					raw.write((rgb >> 8) & 0xff);
					raw.write(rgb & 0xff);
				}
			}
			Deflater deflater = new Deflater();
			deflater.setInput(raw.toByteArray());
			deflater.finish();
			byte[] zipped = new byte[raw.size() + 64];
			zipped = Arrays.copyOf(zipped, deflater.deflate(zipped));
			deflater.end();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			byte[] header = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
			chunk(out, "IHDR", header);
			chunk(out, "IDAT", zipped);
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		}

		private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
			byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
			CRC32 crc = new CRC32();
			crc.update(t);
			crc.update(data);
			out.writeBytes(int32(data.length));
			out.writeBytes(t);
			out.writeBytes(data);
			out.writeBytes(int32((int) crc.getValue()));
		}

		private static byte[] int32(int v) {
			return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
		}
	}
}
