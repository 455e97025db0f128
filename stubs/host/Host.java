// Stand-in of the client program (stubs/): a console host that opens the documents a data file
// names, enters their rows, verifies, saves and prints.
//
// The data file is made of blocks. A block starts with a line [name]: a document class, or a
// table with no editor here, whose rows go straight into the store as existing data. Then
// "restriction now", "restriction fromnow" or "restriction interval FROM TO" (an editor's view of
// its stored rows; it reloads the page, so it comes before the header and rows), "lookup FIELD
// TABLE" (opens the lookup of a Form field on a table and prints the codes it lists), a header
// line of names (columns, VALID_FROM, VALID_TO, document fields such as TEMP, SEG/FIELD for a
// segment's field), then one line a row. Cells are separated by '|'; an empty cell is empty, an
// empty VALID_TO an open end. Dates are yyyy-MM-dd. Lines starting with '#' are comments.
package host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Server;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.hte.Restriction;
import so.hte.TableRow;
import so.kernel.core.DataField;
import so.kernel.core.KDocument;

public final class Host {
	private static final String VALID_FROM = "VALID_FROM";
	private static final String VALID_TO = "VALID_TO";

	private final PrintStream out;
	private String name;
	private KDocument document;
	private String[] header;

	private Host(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		for (String file : args)
			try (BufferedReader in = new BufferedReader(new FileReader(file))) {
				run(in, System.out);
			}
	}

	/** Runs every block of the data file, in order, on the one store of the run. */
	public static void run(BufferedReader in, PrintStream out) throws Exception {
		Host host = new Host(out);
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (line.startsWith("[")) {
				host.end();
				host.begin(line.substring(1, line.indexOf(']')).trim());
			} else
				host.line(line);
		}
		host.end();
	}

	private void begin(String name) throws Exception {
		this.name = name;
		header = null;
		out.println("== " + name);
		if (name.contains(".")) {
			document = (KDocument) Class.forName(name).getDeclaredConstructor().newInstance();
			document.open();
		}
	}

	private void line(String line) throws ParseException {
		String[] words = line.split("\\s+");
		if (words[0].equals("restriction"))
			restrict(words);
		else if (words[0].equals("lookup"))
			lookup(words[1], words[2]);
		else if (header == null)
			header = cells(line);
		else if (document == null)
			Server.rows(name).add(stored(cells(line)));
		else if (document instanceof D_HTE)
			enterRow(cells(line));
		else
			setFields(cells(line));
	}

	private static String[] cells(String line) {
		String[] cells = line.split("\\|", -1);
		for (int i = 0; i < cells.length; i++)
			cells[i] = cells[i].trim();
		return cells;
	}

	private Map<String, Object> stored(String[] cells) throws ParseException {
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < header.length; i++)
			row.put(header[i], value(header[i], cells[i], false));
		if (row.get(VALID_TO) == null)
			row.put(VALID_TO, TableRow.OPEN_END);
		return row;
	}

	/** The cell's value: null when empty, a date for VALID_FROM, VALID_TO and date fields. */
	private static Object value(String name, String cell, boolean date) throws ParseException {
		if (cell.isEmpty())
			return null;
		if (date || name.equals(VALID_FROM) || name.equals(VALID_TO))
			return new SimpleDateFormat("yyyy-MM-dd").parse(cell);
		return cell;
	}

	private void restrict(String[] words) throws ParseException {
		D_HTE editor = (D_HTE) document;
		Class<?> type = words[1].equals("now") ? NowRestriction.class
				: words[1].equals("fromnow") ? FromNowRestriction.class : IntervalRestriction.class;
		for (Restriction restriction : editor.getRestrictions())
			if (type.isInstance(restriction)) {
				if (restriction instanceof IntervalRestriction)
					((IntervalRestriction) restriction).setInterval((Date) value(VALID_FROM, words[2], true),
							(Date) value(VALID_TO, words[3], true));
				editor.restrictTo(restriction);
			}
	}

	private void lookup(String field, String table) {
		List<Object> codes = new ArrayList<>();
		for (Map<String, Object> row : document.openLookup(document.ds("Form").de(field), table))
			codes.add(row.get(field));
		out.println("lookup " + field + " in " + table + ": " + codes);
	}

	/** Enters the row's cells, then its document fields with the row in the Form, then checks it. */
	private void enterRow(String[] cells) throws ParseException {
		D_HTE editor = (D_HTE) document;
		if (!editor.isEnabled()) {
			out.println("read-only: row not taken: " + String.join(" | ", cells));
			return;
		}
		int row = editor.newRow();
		int columns = editor.getColumnCount();
		for (int i = 0; i < header.length; i++) {
			int column = editor.getCellIndex(header[i]);
			if (column == columns + 1 && cells[i].isEmpty())
				editor.enterCell(row, column, TableRow.OPEN_END);
			else if (column >= 0)
				editor.enterCell(row, column, value(header[i], cells[i], false));
		}
		for (int i = 0; i < header.length; i++)
			if (editor.getCellIndex(header[i]) < 0)
				setField(header[i], cells[i]);
		editor.verifyRow(row);
	}

	private void setFields(String[] cells) throws ParseException {
		for (int i = 0; i < header.length; i++)
			setField(header[i], cells[i]);
	}

	private void setField(String path, String cell) throws ParseException {
		DataField field = document.allFields().get(path);
		if (field == null)
			throw new IllegalArgumentException(name + " has no column or field " + path);
		field.tryToSetContent(value(path, cell, field.isDateType()));
	}

	private void end() {
		if (document instanceof D_HTE)
			endEditor((D_HTE) document);
		else if (document != null)
			for (Map.Entry<String, DataField> field : document.allFields().entrySet()) {
				field.getValue().verify();
				String error = field.getValue().getError();
				out.println(field.getKey() + " = " + text(field.getValue().getContent())
						+ (error == null ? "" : "   error: " + error));
			}
		else if (name != null)
			out.println(Server.rows(name).size() + " rows in " + name);
		document = null;
		name = null;
	}

	/** Verifies as a save does, prints the errors and warnings and the rows shown, saves and prints the table. */
	private void endEditor(D_HTE editor) {
		editor.fireFinalVerify();
		int columns = editor.getColumnCount();
		for (int row = 0; row < editor.getRestrictedPage().size(); row++)
			for (int column = 0; column <= columns + 1; column++) {
				String cell = editor.getCellName(column);
				String error = editor.getRestrictedPage().getErrorContainer().getError(row, column);
				String warning = editor.getRestrictedPage().getErrorContainer().getWarning(row, column);
				if (error != null)
					out.println("row " + (row + 1) + " " + cell + ": error: " + error);
				if (warning != null)
					out.println("row " + (row + 1) + " " + cell + ": warning: " + warning);
			}
		out.println("shown:");
		for (int row = 0; row < editor.getRestrictedPage().size(); row++)
			printRow(editor.getRowCells(row));
		editor.save();
		out.println(editor.isEnabled() ? "stored in " + editor.getTable() + ":" : "read-only, not saved; stored in " + editor.getTable() + ":");
		for (Map<String, Object> row : Server.rows(editor.getTable()))
			printRow(row);
		for (Map.Entry<String, Object> table : editor.getHtDates().entrySet())
			if (table.getValue() != null)
				out.println(table.getKey() + " read at " + text(table.getValue()));
	}

	private void printRow(Map<String, Object> row) {
		StringBuilder line = new StringBuilder(" ");
		for (Map.Entry<String, Object> cell : row.entrySet())
			line.append(' ').append(cell.getKey()).append('=').append(text(cell.getValue()));
		out.println(line);
	}

	private static String text(Object value) {
		if (value instanceof Date)
			return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
		return value == null ? "" : value.toString();
	}
}
