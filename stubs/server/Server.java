// Stand-in of the framework's server (stubs/): one in-memory store of historized tables for the
// run, and the middle events the editors send.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import so.kernel.core.DataSet;
import so.kernel.core.Day;
import so.kernel.core.TransactionEvent;

public final class Server {
	/** The company check: COD in UN_CMP_TAB at DAT. */
	public static final int COMPANY_CHECK = 1161;
	private static final List<String> ACTIVE = Arrays.asList("1", "Y", "true");
	private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();

	private Server() {
	}

	/** The stored rows of the table, whose name is matched without its underscores. */
	public static List<Map<String, Object>> rows(String table) {
		return TABLES.computeIfAbsent(table.replace("_", ""), name -> new ArrayList<>());
	}

	/** The rows of the table valid at the date's day: VALID_FROM <= day <= VALID_TO. */
	public static List<Map<String, Object>> validAt(String table, Date at) {
		Date day = Day.of(at);
		List<Map<String, Object>> valid = new ArrayList<>();
		for (Map<String, Object> row : rows(table)) {
			Date from = (Date) row.get("VALID_FROM");
			if ((from == null || !from.after(day)) && !((Date) row.get("VALID_TO")).before(day))
				valid.add(row);
		}
		return valid;
	}

	/** Stores the row in place of a stored one with the same key values and VALID_FROM. */
	public static void save(String table, List<String> keys, Map<String, Object> row) {
		rows(table).removeIf(stored -> {
			boolean same = Objects.equals(stored.get("VALID_FROM"), row.get("VALID_FROM"));
			for (String key : keys)
				same &= Objects.equals(stored.get(key), row.get(key));
			return same;
		});
		rows(table).add(row);
	}

	public static void clear() {
		TABLES.clear();
	}

	/** Answers a middle event; a failure, or an event with no handler, comes back as its exception. */
	public static TransactionEvent applyMiddleEvent(int event, DataSet source) {
		try {
			if (event != COMPANY_CHECK)
				throw new IllegalArgumentException("No handler for event " + event);
			DataSet result = new DataSet();
			for (Map<String, Object> company : validAt("UN_CMP_TAB", (Date) source.de("DAT").getContent()))
				if (Objects.equals(company.get("CMP_COD"), source.de("COD").getContent())) {
					result.add("NAM").tryToSetContent(company.get("CMP_NAM"));
					result.add("STA").tryToSetContent(ACTIVE.contains(company.get("CMP_STA")));
				}
			return new TransactionEvent(result, null);
		} catch (RuntimeException e) {
			return new TransactionEvent(null, e);
		}
	}
}
