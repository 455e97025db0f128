// Stand-in of the client framework (stubs/): an editor of a historized table: its columns, its
// checks, the page of rows it shows, the Form bound to the current row, and its saving.
package so.hte;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import server.Server;
import so.hte.event.RowVerifierEvent;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;

public class D_HTE extends KDocument {
	/** The default rule on required cells: an error on a cell that is null or "". */
	private static final CellVerifierRule NON_EMPTY = new CellVerifierRule() {
		public void verify(Object value, RestrictedDataPage page, int row, int column) {
			if (value == null || "".equals(value))
				page.getErrorContainer().setError(row, column, "value required !");
		}
	};
	private final String table;
	private final List<String> columns = new ArrayList<>();
	private final Set<Integer> keys = new HashSet<>();
	private final List<Restriction> restrictions = new ArrayList<>();
	private Restriction restriction;
	private final Map<Integer, List<CellVerifierRule>> cellVerifiers = new TreeMap<>();
	private final List<RowVerifierRule> rowVerifiers = new ArrayList<>();
	private final RestrictedDataPage page = new RestrictedDataPage(this);
	/** The rows entered since the editor was opened. */
	private final Set<TableRow> entered = new HashSet<>();
	/** The row the Form shows. */
	private int current = -1;
	private final DataSet form = seg("Form");

	public D_HTE(String table) {
		super(table);
		this.table = table;
	}

	public String getTable() {
		return table;
	}

	public void addKey(String name) {
		keys.add(columns.size());
		addColumn(name);
	}

	public void addColumn(String name) {
		form.put(name, new FormField(columns.size()));
		columns.add(name);
	}

	public void addRestriction(Restriction restriction) {
		restrictions.add(restriction);
		if (this.restriction == null)
			this.restriction = restriction;
	}

	public List<Restriction> getRestrictions() {
		return restrictions;
	}

	/** Shows the stored rows through the restriction from now on. */
	public void restrictTo(Restriction restriction) {
		this.restriction = restriction;
		load();
	}

	public void define_Ht(String table, String event) {
		getHtDates().put(table, null);
	}

	public int getColumnIndex(String name) {
		return columns.indexOf(name);
	}

	/** A cell's index in a row: its column's, then the start time (VALID_FROM) and the end time (VALID_TO). */
	public int getCellIndex(String name) {
		return name.equals("VALID_FROM") ? getColumnCount()
				: name.equals("VALID_TO") ? getColumnCount() + 1 : getColumnIndex(name);
	}

	public String getCellName(int cell) {
		return cell < getColumnCount() ? columns.get(cell) : cell == getColumnCount() ? "VALID_FROM" : "VALID_TO";
	}

	public int getColumnCount() {
		return columns.size();
	}

	public boolean isKey(int column) {
		return keys.contains(column);
	}

	public void addCellVerifierAtColumn(int column, CellVerifierRule rule) {
		cellVerifiers.computeIfAbsent(column, c -> new ArrayList<>()).add(rule);
	}

	public void addRowVerifier(RowVerifierRule rule) {
		rowVerifiers.add(rule);
	}

	public RowVerifierRule[] getRowVerifiers() {
		return rowVerifiers.toArray(new RowVerifierRule[0]);
	}

	public RestrictedDataPage getRestrictedPage() {
		return page;
	}

	public void defineSharedEditor() {
	}

	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		addCellVerifierAtColumn(index, rule);
	}

	public void defineDefaultVerifyRules() {
		for (int column = 0; column < getColumnCount(); column++)
			addNonEmptyRule(column, NON_EMPTY);
	}

	/**
	 * Clears the errors, then runs every cell verifier on the rows entered since the opening. A
	 * warning tells of a change already made to a row (its end time capped), so it stays.
	 */
	public void fireFinalVerify() {
		page.getErrorContainer().clearErrors();
		for (int row = 0; row < page.size(); row++)
			if (entered.contains(page.get(row)))
				for (int column : cellVerifiers.keySet())
					verifyCell(row, column);
	}

	protected void defineSharedModel() {
		defineSharedEditor();
	}

	protected void defineVerifyModel() {
		defineDefaultVerifyRules();
	}

	/** Opens the editor, then shows its table's stored rows through its restriction. */
	public void open() {
		super.open();
		load();
	}

	private void load() {
		page.clear();
		entered.clear();
		current = -1;
		for (Map<String, Object> stored : Server.rows(table)) {
			TableRow row = new TableRow(getColumnCount());
			for (int cell = 0; cell < getColumnCount() + 2; cell++)
				row.set(cell, stored.get(getCellName(cell)));
			if (restriction == null || restriction.accepts(row))
				page.add(row);
		}
	}

	/** Adds an empty row to the page and makes it the Form's row. */
	public int newRow() {
		TableRow row = new TableRow(getColumnCount());
		entered.add(row);
		current = page.add(row);
		return current;
	}

	/**
	 * Enters a cell of the row (the start time at getColumnCount(), the end time one further) and
	 * runs the cell verifiers of its column.
	 */
	public void enterCell(int row, int column, Object value) {
		page.get(row).set(column, value);
		current = row;
		verifyCell(row, column);
	}

	private void verifyCell(int row, int column) {
		for (CellVerifierRule rule : cellVerifiers.getOrDefault(column, List.of()))
			rule.verify(page.get(row).get(column), page, row, column);
	}

	public void verifyRow(int row) {
		RowVerifierEvent event = new RowVerifierEvent(page, row);
		for (RowVerifierRule rule : rowVerifiers)
			rule.execute(event);
	}

	/** Saves the rows that have no error into the table; a read-only editor saves nothing. */
	public void save() {
		if (!isEnabled())
			return;
		List<String> keyColumns = new ArrayList<>();
		for (int key : keys)
			keyColumns.add(columns.get(key));
		for (int row = 0; row < page.size(); row++) {
			if (page.getErrorContainer().hasError(row))
				continue;
			Server.save(table, keyColumns, getRowCells(row));
		}
	}

	/** The page row's cells by name: its columns, then VALID_FROM and VALID_TO. */
	public Map<String, Object> getRowCells(int row) {
		Map<String, Object> cells = new LinkedHashMap<>();
		for (int cell = 0; cell < getColumnCount() + 2; cell++)
			cells.put(getCellName(cell), page.get(row).get(cell));
		return cells;
	}

	/** A field of the Form: the cell of its column in the current row. */
	private class FormField extends DataField {
		private final int column;

		FormField(int column) {
			this.column = column;
		}

		public Object getContent() {
			return current < 0 ? null : page.get(current).get(column);
		}

		public void tryToSetContent(Object value) {
			enterCell(current, column, value);
		}
	}
}
