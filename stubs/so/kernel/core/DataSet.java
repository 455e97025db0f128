// Stand-in of the client framework (stubs/): a set of named fields and named sub-sets.
package so.kernel.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSet {
	/** The document whose rules see these fields as their source; null for a free set. */
	KDocument document;
	private final Map<String, DataField> fields = new LinkedHashMap<>();
	private final Map<String, DataSet> sets = new LinkedHashMap<>();

	public DataField add(String name) {
		return put(name, new DataField());
	}

	public DataField put(String name, DataField field) {
		field.document = document;
		fields.put(name, field);
		return field;
	}

	public DataSet seg(String name) {
		DataSet set = new DataSet();
		set.document = document;
		sets.put(name, set);
		return set;
	}

	/** The field, or null when the set has none of that name. */
	public DataField de(String name) {
		return fields.get(name);
	}

	public DataSet ds(String name) {
		return sets.get(name);
	}

	/** Every field of the set and of its sub-sets, a sub-set's as SET/FIELD. */
	public Map<String, DataField> allFields() {
		Map<String, DataField> all = new LinkedHashMap<>(fields);
		for (Map.Entry<String, DataSet> set : sets.entrySet())
			for (Map.Entry<String, DataField> field : set.getValue().allFields().entrySet())
				all.put(set.getKey() + "/" + field.getKey(), field.getValue());
		return all;
	}
}
