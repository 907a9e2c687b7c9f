package standin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in web service's state, in memory: named tables of rows (column → text), each row with
 * an "id" that the table gives. It starts from the seed file seed.json beside this class (look-up
 * lists such as schools, sports and carriers), and what the scripts write stays.
 *
 * Shared tables and columns, which every area uses under these names:
 * users: id, email, password, firstname, lastname, user_type ("j" member, "r" recruiter), image_path,
 * register_date, level, user_point, steps, forget_password, is_intern, full_access, is_recreational,
 * masterflag, is_influencer, regid, device_id and the profile's own fields.
 */
public final class Store {

	/** A table: rows in the order they were added. */
	public static final class Table implements Iterable<Map<String, String>> {
		private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		private int lastId;

		/** Adds a row of key/value pairs and returns it with its new "id". */
		public Map<String, String> add(String... pairs) {
			Map<String, String> values = new LinkedHashMap<String, String>();
			for (int i = 0; i + 1 < pairs.length; i += 2) {
				values.put(pairs[i], pairs[i + 1]);
			}
			return add(values);
		}

		/** Adds a row with these values; an "id" among them is kept, else the next one is given. */
		public Map<String, String> add(Map<String, String> values) {
			Map<String, String> row = new LinkedHashMap<String, String>();
			row.put("id", String.valueOf(lastId + 1));
			row.putAll(values);
			try {
				lastId = Math.max(lastId, Integer.parseInt(row.get("id")));
			} catch (NumberFormatException e) {
				lastId++;
			}
			rows.add(row);
			return row;
		}

		/** The first row whose column holds value (ignoring case), or null. */
		public Map<String, String> find(String column, String value) {
			for (Map<String, String> row : rows) {
				if (value != null && value.equalsIgnoreCase(row.get(column))) {
					return row;
				}
			}
			return null;
		}

		/** The rows whose column holds value (ignoring case). */
		public List<Map<String, String>> where(String column, String value) {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> row : rows) {
				if (value != null && value.equalsIgnoreCase(row.get(column))) {
					found.add(row);
				}
			}
			return found;
		}

		public List<Map<String, String>> all() {
			return new ArrayList<Map<String, String>>(rows);
		}

		public boolean remove(Map<String, String> row) {
			return rows.remove(row);
		}

		@Override
		public Iterator<Map<String, String>> iterator() {
			return all().iterator();
		}
	}

	private final Map<String, Table> tables = new LinkedHashMap<String, Table>();

	public Table table(String name) {
		Table table = tables.get(name);
		if (table == null) {
			table = new Table();
			tables.put(name, table);
		}
		return table;
	}

	/** The user with this id, or null. */
	public Map<String, String> user(String id) {
		return table("users").find("id", id);
	}

	/** A store filled from seed.json: {"table": [{"column": "value", …}, …], …}. */
	static Store seeded() {
		Store store = new Store();
		try (InputStream in = Store.class.getResourceAsStream("seed.json");
				Scanner scanner = new Scanner(in, "UTF-8")) {
			JSONObject seed = new JSONObject(scanner.useDelimiter("\\A").next());
			for (Iterator<String> names = seed.keys(); names.hasNext();) {
				String name = names.next();
				JSONArray rows = seed.getJSONArray(name);
				for (int i = 0; i < rows.length(); i++) {
					JSONObject source = rows.getJSONObject(i);
					Map<String, String> row = new LinkedHashMap<String, String>();
					for (Iterator<String> columns = source.keys(); columns.hasNext();) {
						String column = columns.next();
						row.put(column, source.getString(column));
					}
					store.table(name).add(row);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("stand-in seed.json unreadable", e);
		}
		return store;
	}
}
