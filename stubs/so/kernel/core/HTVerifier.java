// Stand-in of the client framework (stubs/): reads the server's historized tables at a date.
package so.kernel.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import server.Server;

public class HTVerifier {

	public static class HTVerifierFactory {
		private static final HTVerifierFactory CURRENT = new HTVerifierFactory();

		public static HTVerifierFactory getCurrentFactory() {
			return CURRENT;
		}

		public HTVerifier getVerifier(KDocument document) {
			return new HTVerifier();
		}
	}

	/** True when a row of the table valid at the date has the values in the columns. */
	public boolean contains(String table, Date at, String[] columns, Object[] values) {
		for (Map<String, Object> row : Server.validAt(table, at)) {
			boolean match = true;
			for (int i = 0; i < columns.length; i++)
				match &= Objects.equals(row.get(columns[i]), values[i]);
			if (match)
				return true;
		}
		return false;
	}

	/** The column's values in the rows valid at the date whose key column holds the key value. */
	public Iterator find(String table, Date at, String column, String keyColumn, Object keyValue) {
		List<Object> values = new ArrayList<>();
		for (Map<String, Object> row : Server.validAt(table, at))
			if (Objects.equals(row.get(keyColumn), keyValue))
				values.add(row.get(column));
		return values.iterator();
	}
}
