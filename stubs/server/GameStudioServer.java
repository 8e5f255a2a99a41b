// Working replacement for the game studio's web services (www.gamestudio.example and
// pays.gamestudio.example), which can't be had here. JDK only: `java stubs/server/GameStudioServer.java PORT`
// from the project's root, or start(port, data) in-process. Clients reach it as their HTTPS proxy
// (-Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT); it answers CONNECT itself with the certificate
// for both hosts in gamestudio.p12 (password gamestudio), which clients take as their trust store
// (-Djavax.net.ssl.trustStore=stubs/server/gamestudio.p12), and routes by path. Accounts, sessions, device
// registrations, Facebook links, activations and orders live in memory; servers, news and the
// first accounts come from gamestudio-data.txt beside this file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class GameStudioServer {
	static final String REGISTER_KEY = "xixiReg";
	static final String ORDER_KEY = "ORDER_SIGN_KEY_PLACEHOLDER";

	static class Account {
		final int id;
		final String name;
		final String password;

		Account(int id, String name, String password) {
			this.id = id;
			this.name = name;
			this.password = password;
		}
	}

	public static class Order {
		public final String orderNo, account, item, channel, link;
		public String state;

		Order(String orderNo, String account, String item, String channel, String link, String state) {
			this.orderNo = orderNo;
			this.account = account;
			this.item = item;
			this.channel = channel;
			this.link = link;
			this.state = state;
		}
	}

	private final HttpServer http;
	private final ServerSocket proxy;
	private final SSLContext tls;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, Account> sessions = new HashMap<>();
	private final Map<String, Account> devices = new HashMap<>();
	private final Map<String, Account> facebookLinks = new HashMap<>();
	private final Set<String> activations = new HashSet<>();
	private final Map<String, Order> orders = new LinkedHashMap<>();
	private final List<String[]> servers = new ArrayList<>();
	private final List<String[]> news = new ArrayList<>();
	private boolean payPalShown = true;

	private GameStudioServer(int port, Path data) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (f[0].equals("account")) {
				newAccount(f[1], f[2]);
			} else if (f[0].equals("server")) {
				servers.add(new String[] {f[1], f[2]});
			} else if (f[0].equals("news")) {
				news.add(new String[] {f[1], f[2], f[3]});
			}
		}
		char[] password = "gamestudio".toCharArray();
		try (InputStream in = Files.newInputStream(data.resolveSibling("gamestudio.p12"))) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, password);
			tls = SSLContext.getInstance("TLS");
			tls.init(keyManagers.getKeyManagers(), null, null);
		} catch (Exception e) {
			throw new IOException(e);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
		proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(() -> {
			while (!proxy.isClosed()) {
				try {
					Socket client = proxy.accept();
					new Thread(() -> relay(client)).start();
				} catch (IOException closed) {
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	/** One client connection: its CONNECT becomes TLS with this server's certificate, and the requests inside go to the HTTP side. */
	private void relay(Socket client) {
		try (Socket upstream = new Socket("127.0.0.1", http.getAddress().getPort())) {
			InputStream in = client.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				int b = in.read();
				if (b < 0) {
					return;
				}
				head.write(b);
			}
			if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
				return;
			}
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
			secure.setUseClientMode(false);
			Thread back = new Thread(() -> copy(upstream, secure));
			back.start();
			copy(secure, upstream);
			back.join();
		} catch (Exception e) {
		} finally {
			try {
				client.close();
			} catch (IOException e) {
			}
		}
	}

	private static void copy(Socket from, Socket to) {
		try {
			from.getInputStream().transferTo(to.getOutputStream());
			to.shutdownOutput();
		} catch (IOException e) {
		}
	}

	public static GameStudioServer start(int port, Path data) throws IOException {
		return new GameStudioServer(port, data);
	}

	public static void main(String[] args) throws IOException {
		GameStudioServer server = start(Integer.parseInt(args[0]), Path.of("stubs/server/gamestudio-data.txt"));
		System.out.println("Game studio server replacement on 127.0.0.1:" + server.port());
	}

	public int port() {
		return proxy.getLocalPort();
	}

	public void stop() throws IOException {
		proxy.close();
		http.stop(0);
	}

	/** The server option behind isshow.aspx: whether PayPal top-up is offered. */
	public synchronized void setPayPalShown(boolean shown) {
		payPalShown = shown;
	}

	public synchronized Map<String, Order> orders() {
		return new LinkedHashMap<>(orders);
	}

	public synchronized boolean isActive(String accountId, String serverId) {
		return activations.contains(accountId + "@" + serverId);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = new HashMap<>();
		parseForm(exchange.getRequestURI().getRawQuery(), p);
		parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String reply;
		synchronized (this) {
			reply = route(exchange.getRequestURI().getPath(), p);
		}
		byte[] body = (reply == null ? "Not found" : reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", reply != null && reply.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String route(String path, Map<String, String> p) {
		switch (path) {
			case "/Services/Phone/Member/UserCheckLog.aspx": {
				Account a = accounts.get(p.get("Account"));
				if (a == null) {
					return json("error", "-1", "message", enc("The account does not exist."), "sessionid", "");
				}
				if (!a.password.equals(p.get("Password"))) {
					return json("error", "-2", "message", enc("The password is wrong."), "sessionid", "");
				}
				return json("error", String.valueOf(a.id), "message", enc("Logged in."), "sessionid", newSession(a));
			}
			case "/Services/Member/UserRegister.aspx": {
				String name = p.getOrDefault("uname", ""), password = p.getOrDefault("pwd", "");
				if (!md5(name + p.get("gameid") + p.get("Source") + REGISTER_KEY).equals(p.get("code"))) {
					return json("error", "-3", "message", enc("The request is not signed."), "sessionid", "");
				}
				if (name.isEmpty() || password.isEmpty()) {
					return json("error", "-4", "message", enc("An account name and a password are needed."), "sessionid", "");
				}
				if (accounts.containsKey(name)) {
					return json("error", "-5", "message", enc("The account exists already."), "sessionid", "");
				}
				Account a = newAccount(name, password);
				return json("error", String.valueOf(a.id), "message", enc("Registered."), "sessionid", newSession(a));
			}
			case "/Services/Phone/Member/FastRegister.aspx": {
				String uuid = p.getOrDefault("uuid", "");
				if (uuid.isEmpty()) {
					return json("status", -1, "message", enc("The device is not known."));
				}
				Account a = devices.get(uuid);
				if (a == null) {
					a = newAccount(p.get("prefix") + (1000 + accounts.size()), token(8));
					devices.put(uuid, a);
				}
				return json("status", 1, "account", a.name, "accountid", String.valueOf(a.id), "password", a.password);
			}
			case "/Services/Phone/Member/OpenID.aspx": {
				String fbUserId = p.getOrDefault("fbuserid", "");
				if (fbUserId.isEmpty()) {
					return json("status", -1, "message", enc("The Facebook sign-in failed."), "sessionid", "");
				}
				Account a = facebookLinks.get(fbUserId);
				if (a == null) {
					a = newAccount(p.get("prefix") + "_" + fbUserId, token(8));
					facebookLinks.put(fbUserId, a);
				}
				return json("status", 1, "account", a.name, "password", a.password, "accountid", String.valueOf(a.id), "sessionid", newSession(a));
			}
			case "/Services/Phone/Game/ProxyActiveGame.aspx": {
				Account a = sessionAccount(p);
				if (a == null) {
					return json("error", "-1", "message", enc("The session is not valid. Please log in again."));
				}
				activations.add(a.id + "@" + p.get("serverid"));
				return json("error", "1", "message", enc("The account is active on server " + p.get("serverid") + "."));
			}
			case "/Services/Phone/News/NewsList.aspx": {
				List<String> items = new ArrayList<>();
				for (String[] n : news) {
					items.add(json("NewsTitle", n[1], "NewsID", n[0]));
				}
				return json("action", "newslist", "newsnum", news.size(), "content", items);
			}
			case "/Services/Phone/News/NewsDetail.aspx":
				for (String[] n : news) {
					if (n[0].equals(p.get("newsid"))) {
						return "<html><body><h1>" + n[1] + "</h1><p>" + n[2] + "</p></body></html>";
					}
				}
				return null;
			case "/Services/Phone/Server/ServerList.aspx": {
				List<String> items = new ArrayList<>();
				for (String[] s : servers) {
					items.add(json("ServerID", s[0], "ServerName", s[1]));
				}
				return json("content", items);
			}
			case "/Services/Phone/Topup/isshow.aspx":
				return payPalShown ? "1" : "0";
			case "/Services/Phone/Topup/CreateOrder.aspx": {
				String code = md5(p.get("gid") + p.get("accountid") + p.get("account") + p.get("sessionid") + p.get("sid") + p.get("Source") + p.get("topupsku") + ORDER_KEY);
				if (!code.equals(p.get("code"))) {
					return json("error", "-1", "message", enc("The order is not signed."), "orderno", "");
				}
				Account a = sessionAccount(p);
				if (a == null || !a.name.equals(p.get("account"))) {
					return json("error", "-2", "message", enc("The session is not valid. Please log in again."), "orderno", "");
				}
				String link = p.getOrDefault("linkorderno", "");
				for (Order o : orders.values()) {
					if (link.isEmpty() || link.equals(o.link)) {
						return json("error", "-3", "message", enc("The purchase is recorded already."), "orderno", "");
					}
				}
				return json("error", "1", "message", enc("The order is recorded."), "orderno", newOrder(a, p.get("topupsku"), "google", link, "paid").orderNo);
			}
			case "/CallBack/mobile/createorder.aspx": {
				Account a = sessionAccount(p);
				if (a == null || !a.name.equals(p.get("account"))) {
					return json("error", "-2", "message", enc("The session is not valid. Please log in again."), "orderno", "");
				}
				return json("error", "1", "message", enc("The order is waiting for payment."), "orderno", newOrder(a, p.get("itemmoney"), p.get("paytype"), "", "pending").orderNo);
			}
			case "/CallBack/mobile/paypalcallback.aspx": {
				Account a = sessionAccount(p);
				String result = p.getOrDefault("result", "");
				Order o = orders.get(field(result, "invoice_number"));
				if (a == null || o == null || !o.account.equals(a.name) || !o.state.equals("pending")
						|| !o.item.equals(p.get("itemmoney")) || !o.item.equals(field(result, "amount")) || !"approved".equals(field(result, "state"))) {
					return json("error", "-3", "message", enc("The payment is not approved."), "orderno", "");
				}
				o.state = "paid";
				return json("error", "1", "message", enc("The payment is recorded."), "orderno", o.orderNo);
			}
			default:
				return null;
		}
	}

	private Account newAccount(String name, String password) {
		Account a = new Account(10000 + accounts.size() + 1, name, password);
		accounts.put(name, a);
		return a;
	}

	private String newSession(Account a) {
		String session = UUID.randomUUID().toString().replace("-", "");
		sessions.put(session, a);
		return session;
	}

	/** The account whose session the request carries, when it is the account the request names. */
	private Account sessionAccount(Map<String, String> p) {
		Account a = sessions.get(p.get("sessionid"));
		return a != null && String.valueOf(a.id).equals(p.get("accountid")) ? a : null;
	}

	private Order newOrder(Account a, String item, String channel, String link, String state) {
		Order o = new Order("EO" + (100000 + orders.size() + 1), a.name, item, channel, link, state);
		orders.put(o.orderNo, o);
		return o;
	}

	private String token(int length) {
		String letters = "abcdefghijkmnpqrstuvwxyz23456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(letters.charAt(random.nextInt(letters.length())));
		}
		return sb.toString();
	}

	private static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
		return m.find() ? m.group(1) : null;
	}

	private static void parseForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static String enc(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A JSON object from key, value pairs: a String is quoted, a List holds ready JSON objects. */
	@SuppressWarnings("unchecked")
	private static String json(Object... pairs) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < pairs.length; i += 2) {
			Object value = pairs[i + 1];
			sb.append(i > 0 ? "," : "").append(quote((String) pairs[i])).append(':');
			if (value instanceof String) {
				sb.append(quote((String) value));
			} else if (value instanceof List) {
				sb.append('[').append(String.join(",", (List<String>) value)).append(']');
			} else {
				sb.append(value);
			}
		}
		return sb.append('}').toString();
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
