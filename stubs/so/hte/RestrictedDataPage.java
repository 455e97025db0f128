// Stand-in of the client framework (stubs/): the rows an editor shows through its restriction.
package so.hte;

import java.util.ArrayList;
import java.util.List;

public class RestrictedDataPage {
	private final D_HTE editor;
	private final List<TableRow> rows = new ArrayList<>();
	private final ErrorContainer errorContainer = new ErrorContainer();

	RestrictedDataPage(D_HTE editor) {
		this.editor = editor;
	}

	public TableRow get(int row) {
		return rows.get(row);
	}

	public int size() {
		return rows.size();
	}

	public int columnSize() {
		return editor.getColumnCount();
	}

	public ErrorContainer getErrorContainer() {
		return errorContainer;
	}

	int add(TableRow row) {
		rows.add(row);
		return rows.size() - 1;
	}

	void clear() {
		rows.clear();
		errorContainer.clear();
	}
}
