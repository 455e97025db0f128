// Stand-in of the client framework (stubs/): one search criterion of a lookup list.
package so.kernel.core;

import java.util.Date;
import java.util.Map;

public class FindItemStructure {
	private final String column;
	private Object firstValue;
	private int operation;
	private FindItemStructure orStatement;

	FindItemStructure(String column) {
		this.column = column;
	}

	public FindItemStructure(FindItemStructure other) {
		column = other.column;
		firstValue = other.firstValue;
		operation = other.operation;
		orStatement = other.orStatement;
	}

	public void setFirstValue(Object firstValue) {
		this.firstValue = firstValue;
	}

	/** 1: the field is at most the value, 3: at least the value, 7: the field is empty. */
	public void setOperation(int operation) {
		this.operation = operation;
	}

	public void setOrStatement(FindItemStructure orStatement) {
		this.orStatement = orStatement;
	}

	/**
	 * True when the row meets this criterion or the one ORed onto it; no operation is met by all. A
	 * date value is compared by its day.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	boolean matches(Map<String, Object> row) {
		Object value = row.get(column);
		Object firstValue = this.firstValue instanceof Date ? Day.of((Date) this.firstValue) : this.firstValue;
		boolean met;
		switch (operation) {
		case 1:
			met = value != null && ((Comparable) value).compareTo(firstValue) <= 0;
			break;
		case 3:
			met = value != null && ((Comparable) value).compareTo(firstValue) >= 0;
			break;
		case 7:
			met = value == null || "".equals(value);
			break;
		default:
			met = true;
		}
		return met || (orStatement != null && orStatement.matches(row));
	}
}
