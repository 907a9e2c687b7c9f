package standin;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the stand-in web service: its query values, read leniently as the app writes them
 * (split on "&" and at the first "=", decoded where the text decodes, a key of "?" or "" ignored), a form
 * body's fields, an upload's text parts (where the query has no such value) and its one file part, and
 * helpers for the reply shapes that the app's parsers read.
 */
public final class Call {

	public final StandInServer server;
	public final Store store;
	private final Map<String, String> values = new LinkedHashMap<String, String>();
	private final byte[] body;
	private String fileName;
	private byte[] fileData;
	/** Set by a script that also answers responseData1. */
	JSONObject second;

	Call(StandInServer server, String query, String contentType, byte[] body) {
		this.server = server;
		this.store = server.store;
		this.body = body;
		if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
			String form = body();
			query = query == null ? form : query + "&" + form;
		}
		if (query != null) {
			for (String part : query.split("&")) {
				int eq = part.indexOf('=');
				String key = eq < 0 ? part : part.substring(0, eq);
				if (!key.isEmpty() && !key.equals("?")) {
					values.put(decode(key), eq < 0 ? "" : decode(part.substring(eq + 1)));
				}
			}
		}
		if (contentType != null && contentType.startsWith("multipart/") && contentType.contains("boundary=")) {
			String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
			readParts(boundary, body);
		}
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (IllegalArgumentException | UnsupportedEncodingException e) {
			return text;
		}
	}

	/** The value sent under key, or "" when it is absent or the text "null". */
	public String get(String key) {
		String value = values.get(key);
		return value == null || value.equals("null") ? "" : value;
	}

	public boolean has(String key) {
		return !get(key).isEmpty();
	}

	/** The request's body as text, such as an XML document that a script reads itself. */
	public String body() {
		return new String(body, StandardCharsets.UTF_8);
	}

	/** The offset of a paged list ("start"), 0 when absent. */
	public int start() {
		try {
			return Integer.parseInt(get("start").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Keeps the uploaded file and returns its address, or "" when the call carries none. */
	public String keepFile() throws IOException {
		return fileData == null ? "" : server.keep(fileName, fileData);
	}

	/** Sets responseData1 beside responseData. */
	public void second(JSONObject data) {
		second = data;
	}

	/**
	 * Reads a multipart body: its first file part, and its other parts into the values under their
	 * names (a value that the query already holds wins).
	 */
	private void readParts(String boundary, byte[] body) {
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
			int dataStart = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (dataStart < 0 || name < 0 || name > dataStart) {
				continue;
			}
			String header = part.substring(0, dataStart);
			byte[] data = part.substring(dataStart + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
					.getBytes(StandardCharsets.ISO_8859_1);
			int file = header.indexOf("filename=\"");
			if (file < 0) {
				values.putIfAbsent(header.substring(name + 6, header.indexOf('"', name + 6)),
						new String(data, StandardCharsets.UTF_8));
			} else if (fileData == null) {
				fileName = header.substring(file + 10, header.indexOf('"', file + 10));
				fileData = data;
			}
		}
	}

	/** A reply of key/value pairs, in order: reply("result", "success", "message", "Saved"). */
	public static JSONObject reply(String... pairs) throws JSONException {
		JSONObject object = new JSONObject();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			object.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
		}
		return object;
	}

	/** A row as a JSON object of strings, its null values as "". */
	public static JSONObject object(Map<String, String> row) throws JSONException {
		JSONObject object = new JSONObject();
		for (Map.Entry<String, String> entry : row.entrySet()) {
			object.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
		}
		return object;
	}

	/** The value, or "" for none. */
	public static String text(String value) {
		return value == null ? "" : value;
	}

	/** The row's column, or "" when the row or the column is absent. */
	public static String text(Map<String, String> row, String column) {
		return row == null ? "" : text(row.get(column));
	}

	/** The value, or otherwise when it is absent or empty. */
	public static String or(String value, String otherwise) {
		return value == null || value.isEmpty() ? otherwise : value;
	}

	/** This moment as the service writes its dates, such as 2026-12-16 09:30:00. */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The width and height of the picture served at address, or "" for both when there is none. */
	public static String[] size(String address) {
		try {
			BufferedImage image = address == null || address.isEmpty() ? null : ImageIO.read(new URL(address));
			if (image != null) {
				return new String[] {String.valueOf(image.getWidth()), String.valueOf(image.getHeight())};
			}
		} catch (IOException e) {
			// no picture is there
		}
		return new String[] {"", ""};
	}

	/** A member's full name, "" for none. */
	public static String name(Map<String, String> user) {
		return user == null ? "" : (text(user.get("firstname")) + " " + text(user.get("lastname"))).trim();
	}

	/** The empty-list reply that the parsers skip. */
	public static JSONObject none() throws JSONException {
		return reply("result", "failed", "message", "No record found.");
	}

	/** A list as the app reads it, {"1":{…},"2":{…}}, or {@link #none()} when empty. */
	public static JSONObject list(Collection<JSONObject> items) throws JSONException {
		if (items.isEmpty()) {
			return none();
		}
		JSONObject list = new JSONObject();
		int key = 1;
		for (JSONObject item : items) {
			list.put(String.valueOf(key++), item);
		}
		return list;
	}

	/** The page of rows from this call's start, at most size long. */
	public <T> List<T> page(List<T> rows, int size) {
		int from = Math.min(start(), rows.size());
		return rows.subList(from, Math.min(rows.size(), from + size));
	}
}
