/*
 * Sets up an editor document over COF_COD/SHD_COD pairs and checks each row against the COF and
 * SHD reference tables. A working date WDE is set to now, or to the row's start when that lies in
 * the future. At that date the row verifier looks up both codes, marks an unknown code as an
 * error, and pulls the row's end time back to the earlier reference VALID_TO with a warning.
 * fireFinalVerify reruns these row checks after the superclass's final verification.
 */
package un.asyref.UNCOFSHD;

import java.util.Date;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.hte.RestrictedDataPage;
import so.hte.RowVerifierRule;
import so.hte.TableRow;
import so.hte.event.RowVerifierEvent;
import so.kernel.core.DataField;
import so.kernel.core.HTVerifier;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTSetDate;

public class D_UNCOFSHD extends D_HTE implements C_UNCOFSHD {

	/**
	 * Set to this document in defineDefaultVerifyRules and passed to the verifier factory by the
	 * row rule, so it is null until that method has run.
	 */
	KDocument doc = null;

	public D_UNCOFSHD() {
		super("UNCOFSHD");
	}

	@Override
	public void defineSharedEditor() {

		addKey(COF_COD);
		addKey(SHD_COD);
		add(WDE).setDateType();
		this.addRestriction(new FromNowRestriction(this));
		this.addRestriction(new IntervalRestriction(this));
		this.addRestriction(new NowRestriction(this));
	}

	@Override
	public void define_HistorizeModel() {
		define_Ht(COF_TAB, COF_TAB_EVENT);
		define_Ht(SHD_TAB, SHD_TAB_EVENT);

	}

	/***************************************************************************
	 * {@inheritDoc}
	 */
	public void define_ClientBusinessRule() {
		// WDE starts at the current date, and one KR_HTSetDate rule per reference table is
		// attached to it for DATA_VERIFY.
		de(WDE).tryToSetContent(new Date());

		KR_HTSetDate rule3 = new KR_HTSetDate(this, COF_TAB, new DataField());
		de(WDE).addRule(rule3, KernelEventConstants.DATA_VERIFY);
		
		KR_HTSetDate rule4 = new KR_HTSetDate(this, SHD_TAB, new DataField());
		de(WDE).addRule(rule4, KernelEventConstants.DATA_VERIFY);
	}

	@Override
	public void defineDefaultVerifyRules() {

		super.defineDefaultVerifyRules();

		// On an edit in a key column this sets WDE to now, or to the row's start time when that
		// lies in the future; the edited value itself is not read.
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			@Override
			public void verify(Object value, RestrictedDataPage page,
					int row, int column) {
				TableRow r = page.get(row);
				Date now = new java.util.Date(System.currentTimeMillis());
				if (isKey(column)) {
					if (r.getStartTime() == null
							|| r.getStartTime().before(now)) {
						de(WDE).tryToSetContent(now);
					} else {
						de(WDE).tryToSetContent(r.getStartTime());
					}
				}

			}
		};

		// Registers the same rule at every index from 0 to getColumnCount() inclusive, so with
		// three columns at 0, 1, 2 and 3.
		for (int j = 0; j < getColumnCount() + 1; j++) {
			addCellVerifierAtColumn(j, startDateChangedRule);
		}
		doc = this;

		RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			@Override
			public void verify(RestrictedDataPage page, int row) {
				TableRow r = page.get(row);
				
				Date wde = new java.util.Date(System.currentTimeMillis());
				Date endDateCof = null, endDateShd = null;

				// A start in the past, or no start, leaves wde at now; a start now or later
				// becomes wde.
				if (r.getStartTime() != null
						&& !r.getStartTime().before(wde)) {
					wde = r.getStartTime();
				}

				HTVerifier verifier = HTVerifier.HTVerifierFactory
						.getCurrentFactory().getVerifier(doc);

				// Check that the COF code exists in the COF table
				boolean found = verifier
						.contains(
								COF_TAB,
								wde,
								new String[] { COF_COD },
								new Object[] { r.get(getColumnIndex(COF_COD)) });

				// inserted value is not valid
				if (!found) {
					// An unknown COF code marks that cell and returns, so the SHD code is not
					// checked for this row.
					page
							.getErrorContainer()
							.setError(row, getColumnIndex(COF_COD),
									"value not valid !");
					return;
				} else {
					// Only the first VALID_TO value found for the code at wde is used.
					endDateCof = (Date) verifier.find(COF_TAB,
							wde, VALID_TO, COF_COD,
							r.get(getColumnIndex(COF_COD))).next();

				}
				found = verifier.contains(SHD_TAB, wde,
						new String[] { SHD_COD },
						new Object[] { r.get(getColumnIndex(SHD_COD)) });

				// inserted value is not valid
				if (!found) {
					page
							.getErrorContainer()
							.setError(row, getColumnIndex(SHD_COD),
									"value not valid !");
					return;
				} else {
					endDateShd = (Date) verifier.find(SHD_TAB,
							wde, VALID_TO, SHD_COD,
							r.get(getColumnIndex(SHD_COD))).next();
				}

				// Clamps the row end to the earliest of its own end and both VALID_TO dates, where
				// null means no limit; a row ending in ten days with COF valid for five moves to
				// day five.
				if (endDateCof != null || endDateShd != null) {
					Date date = minDate(
							r.getEndTime(),
							minDate(endDateCof, endDateShd));
					// minDate returns one of its arguments, and the row's own end on a tie, so
					// this reference test holds only when a reference date is strictly earlier or
					// the row has no end.
					if (date != r.getEndTime()) {
						r.setEndTime(date);
						page.getErrorContainer().setWarning(row,
								page.columnSize() + 1, "End Time Changed  !");
					}
				}

			}
		};
		this.addRowVerifier(chkRefTableRule);

	}

	/**
	 * Returns the earlier of the two dates; a null date is no limit.
	 */
	public Date minDate(Date date1, Date date2) {
		// On a tie the first argument is returned.
		if (date2 == null || date1 != null && !date2.before(date1)) {
			return date1;
		}
		return date2;
	}

	/**
	 * @see so.hte.D_HTE#fireFinalVerify()
	 */
	@Override
	public void fireFinalVerify() {

		super.fireFinalVerify();

		// Rules are fetched once, then each row verifier runs on every row of the restricted page
		// with a new event per row.
		RowVerifierRule[] rules = getRowVerifiers();

		RestrictedDataPage p = getRestrictedPage();
		for (int row = 0; row < p.size(); row++) {
			// create an event
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
			for (int i = 0; i < rules.length; i++) {
				rules[i].execute(ev);
			}
		}
	}

}
