// Stand-in of the client framework (stubs/): a row of an editor, its cells by column index, then
// its start time (VALID_FROM) and its end time (VALID_TO).
package so.hte;

import java.util.Date;
import java.util.GregorianCalendar;

public class TableRow {
	/** The end of a row that has none: 31/12/9999. */
	public static final Date OPEN_END = new GregorianCalendar(9999, 11, 31).getTime();
	private final Object[] cells;

	public TableRow(int columns) {
		cells = new Object[columns + 2];
		cells[columns + 1] = OPEN_END;
	}

	public Object get(int index) {
		return cells[index];
	}

	public void set(int index, Object value) {
		cells[index] = value;
	}

	public Date getStartTime() {
		return (Date) cells[cells.length - 2];
	}

	public Date getEndTime() {
		return (Date) cells[cells.length - 1];
	}

	public void setEndTime(Date end) {
		cells[cells.length - 1] = end;
	}
}
