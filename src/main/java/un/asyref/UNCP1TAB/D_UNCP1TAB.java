package un.asyref.UNCP1TAB;

import java.util.Date;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;

/**
 * Der Dokumentdescriptor für UNCP1TAB
 * 
 */
public class D_UNCP1TAB extends D_HTE implements C_UNCP1TAB {
	// //////////////////////////////////////////////////////////////////////////
	// CONSTRUCTOR
	/**
	 * Constructor
	 */

	public D_UNCP1TAB() {
		super("UNCP1TAB");

	}

	// //////////////////////////////////////////////////////////////////////////
	// Method Implemenation

	/**
	 * Legt Schlüssel, Spalten und Restriktionen des Editors fest.
	 */
	public void defineSharedEditor() {
		addKey(C_UNCP1TAB.CP1_COD);
		// WDE is added with date type. The key-change rule below writes it.
		add(C_UNCP1TAB.WDE).setDateType();
		addColumn(C_UNCP1TAB.CP1_DSC);

		this.addRestriction(new FromNowRestriction(this));
		this.addRestriction(new IntervalRestriction(this));
		this.addRestriction(new NowRestriction(this));
	}

	@Override
	public void defineDefaultVerifyRules() {

		// The parent's rules are defined first, and the key-change rule is added after them.
		super.defineDefaultVerifyRules();

		// Bei Änderung eines Schlüssels wird WDE auf das Startdatum (falls in
		// der Zukunft) oder auf das aktuelle Datum gesetzt
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {

			// This acts only on key columns. A null or past start time sets WDE to now; a start
			// time now or later sets WDE to that start time.
			public void verify(Object value, RestrictedDataPage page, int row, int column) {

				TableRow r = page.get(row);
				Date now = new Date(System.currentTimeMillis());

				if (isKey(column)) {

					if (r.getStartTime() == null || r.getStartTime().before(now)) {
						de(C_UNCP1TAB.WDE).tryToSetContent(now);

					} else {

						de(C_UNCP1TAB.WDE).tryToSetContent(r.getStartTime());
					}

				}

			}
		};

		// Registers the same rule at indices 0 through getColumnCount(), one more than the column
		// count. For example, 3 columns give indices 0 to 3.
		for (int j = 0; j < getColumnCount() + 1; j++) {
			addCellVerifierAtColumn(j, startDateChangedRule);
		}

	}
}
