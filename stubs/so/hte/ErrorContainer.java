// Stand-in of the client framework (stubs/): one error and one warning text per cell of a page.
package so.hte;

import java.util.HashMap;
import java.util.Map;

public class ErrorContainer {
	private final Map<String, String> errors = new HashMap<>();
	private final Map<String, String> warnings = new HashMap<>();

	public void setError(int row, int column, String text) {
		errors.put(row + ":" + column, text);
	}

	public void setWarning(int row, int column, String text) {
		warnings.put(row + ":" + column, text);
	}

	public String getError(int row, int column) {
		return errors.get(row + ":" + column);
	}

	public String getWarning(int row, int column) {
		return warnings.get(row + ":" + column);
	}

	/** An error blocks saving the row; a warning does not. */
	public boolean hasError(int row) {
		for (String cell : errors.keySet())
			if (cell.startsWith(row + ":"))
				return true;
		return false;
	}

	public void clear() {
		clearErrors();
		warnings.clear();
	}

	public void clearErrors() {
		errors.clear();
	}
}
