package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for the app's PHP web service, which can't be had: a small HTTP server on this machine
 * that answers the scripts under webservices200/ (and webservices/ for the push registration) from
 * its own state in memory ({@link Store}), in the shapes that the app's parsers read. Every request is
 * a POST with its values in the query string; uploads come as multipart with one file part, are kept
 * in a folder of their own and served back under /files/. The app is pointed at it by the system
 * property {@code dalvavel.service} (see module.common.endpoint.ServiceAddress).
 *
 * Run it alone with {@code java -cp <classes and android-all> standin.StandInServer [port]}.
 */
public final class StandInServer implements AutoCloseable {

	/** One script: it reads the call and answers responseData (a JSONObject) or a page (a String). */
	public interface Script {
		Object answer(Call call) throws Exception;
	}

	private final HttpServer server;
	private final Map<String, Script> scripts = new HashMap<String, Script>();
	private final Path files;
	public final Store store;

	public StandInServer(int port) throws IOException {
		store = Store.seeded();
		files = Files.createTempDirectory("standin-files");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::handle);
		AuthScripts.register(this);
		LookupScripts.register(this);
		WallScripts.register(this);
		GroupScripts.register(this);
		MessageScripts.register(this);
		NetworkScripts.register(this);
		ProfileScripts.register(this);
		AccountScripts.register(this);
		PhotoScripts.register(this);
		NewsScripts.register(this);
		CareerScripts.register(this);
		SettingScripts.register(this);
		LinkedInScripts.register(this);
		server.start();
	}

	/** Adds a script by its path below webservices200/ (or webservices/), such as "login.php". */
	public void add(String path, Script script) {
		if (scripts.put(path, script) != null) {
			throw new IllegalStateException("two scripts for " + path);
		}
	}

	/** The address to hand the app, such as http://127.0.0.1:8080/. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Keeps an uploaded or given file and returns the address that serves it back. */
	public String keep(String name, byte[] data) throws IOException {
		String stored = System.nanoTime() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
		Files.write(files.resolve(stored), data);
		return address() + "files/" + stored;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getRawPath();
			if (path.startsWith("/files/")) {
				Path file = files.resolve(path.substring(7)).normalize();
				if (file.startsWith(files) && Files.isRegularFile(file)) {
					send(exchange, 200, guessType(file.toString()), Files.readAllBytes(file));
				} else {
					send(exchange, 404, "text/plain", new byte[0]);
				}
				return;
			}
			String name = path.replaceFirst("^/webservices(200)?/", "");
			Script script = scripts.get(name);
			if (script == null) {
				send(exchange, 404, "text/plain", ("no script " + name).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Call call = new Call(this, exchange.getRequestURI().getRawQuery(),
					exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
			Object answer;
			synchronized (store) {
				answer = script.answer(call);
			}
			if (answer instanceof String) {
				send(exchange, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
			} else {
				JSONObject body = new JSONObject().put("responseData", answer);
				if (call.second != null) {
					body.put("responseData1", call.second);
				}
				send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String guessType(String name) {
		String lower = name.toLowerCase();
		if (lower.endsWith(".png")) {
			return "image/png";
		}
		if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		if (lower.endsWith(".mp4")) {
			return "video/mp4";
		}
		return "application/octet-stream";
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in web service at " + server.address()
				+ " (start the app with -Ddalvavel.service=" + server.address() + ")");
	}
}
