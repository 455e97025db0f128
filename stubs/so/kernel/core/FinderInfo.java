// Stand-in of the client framework (stubs/): the criteria of a lookup list, one per searchable
// field of the list.
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Server;

public class FinderInfo {
	/** The list's searchable fields: DAT/BEG and DAT/END are the rows' VALID_FROM and VALID_TO. */
	private static final DataSet LIST = new DataSet();
	static {
		DataSet dat = LIST.seg("DAT");
		dat.add("BEG");
		dat.add("END");
	}

	public static DataSet ds(String name) {
		return LIST.ds(name);
	}

	public static class SearchableInfo {
		private final FindItemStructure findItemStructure;

		SearchableInfo(String column) {
			findItemStructure = new FindItemStructure(column);
		}

		public FindItemStructure getFindItemStructure() {
			return findItemStructure;
		}
	}

	private final Map<DataField, SearchableInfo> searchable = new LinkedHashMap<>();

	FinderInfo() {
		searchable.put(ds("DAT").de("BEG"), new SearchableInfo("VALID_FROM"));
		searchable.put(ds("DAT").de("END"), new SearchableInfo("VALID_TO"));
	}

	public SearchableInfo getSearchFldInfo(DataField field) {
		return searchable.get(field);
	}

	/** The stored rows of the table that meet every criterion. */
	List<Map<String, Object>> list(String table) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : Server.rows(table)) {
			boolean met = true;
			for (SearchableInfo info : searchable.values())
				met &= info.getFindItemStructure().matches(row);
			if (met)
				rows.add(row);
		}
		return rows;
	}
}
