/*
 * Stand-in for the game's login and order server, on 127.0.0.1 and a free port. It answers from
 * what it is sent: the address probe ("/"), the channel token exchange ("/login"), order creation
 * from a small product table ("/NewOrder/Create") and the remote log's lines
 * ("/game/report/report"). Parameters are read from the query and from a form body. It keeps
 * every request (path, Host header, parameters) so a test or the example can read what it got.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServer implements HttpHandler {
	/** The Host names the probe hands out for the login, pay and manage addresses. */
	public static final String LOGIN_HOST = "login.local";
	public static final String PAY_HOST = "pay.local";
	public static final String MANAGE_HOST = "manage.local";

	/** Product id to price in fen and description. */
	private static final Map<String, Object[]> PRODUCTS = new HashMap<String, Object[]>();
	static {
		PRODUCTS.put("gem60", new Object[] {600, "60 gems"});
		PRODUCTS.put("gem300", new Object[] {3000, "300 gems"});
	}

	/** One request as received: its path, Host header and decoded parameters, and the answer. */
	public static class Request {
		public final String path;
		public final String host;
		public final Map<String, String> params;
		public String answer;

		Request(String path, String host, Map<String, String> params) {
			this.path = path;
			this.host = host;
			this.params = params;
		}

		@Override
		public String toString() {
			return path + " Host=" + host + " " + params + " -> " + answer;
		}
	}

	private static GameServer running;

	private final HttpServer server;
	private final List<Request> requests = new ArrayList<Request>();
	private final Map<String, String> userIds = new HashMap<String, String>();
	private int orders = 0;

	/** The server of this process, started on first use. */
	public static synchronized GameServer get() throws IOException {
		if (running == null) {
			running = new GameServer();
		}
		return running;
	}

	private GameServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** The requests received on a path, oldest first. */
	public synchronized List<Request> requests(String path) {
		List<Request> found = new ArrayList<Request>();
		for (Request request : requests) {
			if (request.path.equals(path)) {
				found.add(request);
			}
		}
		return found;
	}

	/** The last request received on a path. */
	public synchronized Request last(String path) {
		List<Request> found = requests(path);
		return found.get(found.size() - 1);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new LinkedHashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		parse(readBody(exchange.getRequestBody()), params);
		Request request = new Request(path, exchange.getRequestHeaders().getFirst("Host"), params);
		String answer;
		try {
			synchronized (this) {
				requests.add(request);
				answer = answer(request);
				request.answer = answer;
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = answer == null ? "not found".getBytes(StandardCharsets.UTF_8) : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String answer(Request request) throws JSONException {
		Map<String, String> p = request.params;
		if (request.path.equals("/")) {
			JSONObject probe = new JSONObject();
			probe.put("common-list", list(""));
			probe.put("sdk-login", list(LOGIN_HOST));
			probe.put("sdk-pay", list(PAY_HOST));
			probe.put("sdk-manage", list(MANAGE_HOST));
			return probe.toString();
		}
		if (request.path.equals("/login")) {
			String channelToken = value(p, "channel_token");
			String channelUser = value(p, "channel_user");
			if (channelToken.isEmpty()) {
				return refuse(2001, "channel token is empty");
			}
			String key = value(p, "channel_id") + "/" + channelUser;
			if (!userIds.containsKey(key)) {
				userIds.put(key, String.valueOf(100000 + userIds.size() + 1));
			}
			JSONObject data = new JSONObject();
			data.put("token", UUID.randomUUID().toString());
			data.put("user_id", userIds.get(key));
			data.put("channel_token", channelToken);
			data.put("channel_userid", channelUser);
			return new JSONObject().put("code", 0).put("data", data).toString();
		}
		if (request.path.equals("/NewOrder/Create")) {
			Object[] product = PRODUCTS.get(value(p, "product_id"));
			if (value(p, "user_id").isEmpty()) {
				return refuse(3001, "user id is empty");
			}
			if (product == null) {
				return refuse(3002, "unknown product " + value(p, "product_id"));
			}
			p.put("cp_ext", new String(Base64.getDecoder().decode(value(p, "cp_ext")), StandardCharsets.UTF_8));
			JSONObject data = new JSONObject();
			data.put("order", "OD" + (++orders));
			data.put("money", product[0]);
			data.put("desc", product[1]);
			return new JSONObject().put("code", 0).put("data", data).toString();
		}
		if (request.path.equals("/game/report/report")) {
			return new JSONObject().put("code", 0).toString();
		}
		return null;
	}

	private JSONArray list(String host) throws JSONException {
		return new JSONArray().put(new JSONObject().put("addr", address()).put("host", host));
	}

	private static String refuse(int code, String msg) throws JSONException {
		return new JSONObject().put("code", code).put("msg", msg).toString();
	}

	private static String value(Map<String, String> params, String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}

	private static void parse(String query, Map<String, String> into) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			String[] kv = pair.split("=", 2);
			into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
		}
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "utf-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
