package un.asyref;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import host.Host;
import server.Server;
import so.hte.D_HTE;
import so.kernel.core.Day;
import so.kernel.core.KDocument;

/** Opens documents and enters rows as the host does. */
public final class Rows {

	private Rows() {
	}

	public static Date day(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static Date today() {
		return Day.of(new Date());
	}

	/** Puts existing data into the store through the host: [TABLE], a header, then rows. */
	public static void seed(String data) {
		host(data);
	}

	/** Runs the host on the data on an empty store; what it prints. Today's date is written TODAY in both. */
	public static String host(String data) {
		Server.clear();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			Host.run(new BufferedReader(new StringReader(data.replace("TODAY", today))), new PrintStream(out, true));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return out.toString().replace(System.lineSeparator(), "\n").replace(today, "TODAY");
	}

	public static <T extends KDocument> T open(T document) {
		document.open();
		return document;
	}

	/** Enters the named cells in order (VALID_FROM, VALID_TO and document fields too), then checks the row. */
	public static int enter(D_HTE editor, Object... namesAndValues) {
		int row = editor.newRow();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			String name = (String) namesAndValues[i];
			int column = editor.getCellIndex(name);
			if (column < 0)
				editor.de(name).tryToSetContent(namesAndValues[i + 1]);
			else
				editor.enterCell(row, column, namesAndValues[i + 1]);
		}
		editor.verifyRow(row);
		return row;
	}

	public static Object cell(D_HTE editor, int row, String column) {
		return editor.getRestrictedPage().get(row).get(editor.getColumnIndex(column));
	}

	public static String error(D_HTE editor, int row, String column) {
		return editor.getRestrictedPage().getErrorContainer().getError(row, editor.getColumnIndex(column));
	}

	/** The warning given when a row's end time is capped. */
	public static String endWarning(D_HTE editor, int row) {
		return editor.getRestrictedPage().getErrorContainer().getWarning(row, editor.getColumnCount() + 1);
	}

	/** The key column's values of the rows the page shows. */
	public static List<Object> shown(D_HTE editor, String key) {
		List<Object> codes = new ArrayList<>();
		for (int row = 0; row < editor.getRestrictedPage().size(); row++)
			codes.add(cell(editor, row, key));
		return codes;
	}
}
