/*
 * Defines a table editor keyed by CP4_COD whose rows must name CPP and CPR codes valid at the date
 * held in WDE. defineSharedEditor lays out the columns and the WDE field, and
 * define_ClientBusinessRule starts WDE at the current time. defineDefaultVerifyRules adds two
 * rules: a cell rule that moves WDE to the edited row's start time, and a row rule that checks
 * both codes and trims the row's end time to their VALID_TO. fireFinalVerify reruns the row rules
 * on every row of the page.
 */
package un.asyref.UNCP4TAB;

import java.util.Date;
import java.util.Iterator;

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

public class D_UNCP4TAB extends D_HTE implements C_UNCP4TAB {

	/**
	 * Set to this document in defineDefaultVerifyRules; the row rule passes it to the HTVerifier
	 * factory to get its verifier.
	 */
	KDocument doc = null;

	public D_UNCP4TAB() {
		super("UNCP4TAB");
	}

	public void defineSharedEditor() {
		addKey(CP4_COD);
		// WDE is added as a date field, not a column; the verify rules below set it from the
		// edited row.
		add(WDE).setDateType();
		addColumn(CP4_DSC);
		addColumn(CP4_DSC2);
		addColumn(CP4_DSC3);
		addColumn(CPR_COD);
		addColumn(CPP_COD);
		addColumn(SPE_TRA);
		addColumn(GEN_TRA);
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}

	/**
	 * Every column except the two secondary descriptions gets the rule; those two get no non-empty
	 * rule at all.
	 */
	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		// the secondary descriptions may stay empty
		if (index == getColumnIndex(CP4_DSC2) || index == getColumnIndex(CP4_DSC3)) {
		} else {
			addCellVerifierAtColumn(index, rule);
		}
	}

	public void define_HistorizeModel() {
		define_Ht(CPP_TAB, CPP_TAB_EVENT);
		define_Ht(CPR_TAB, CPR_TAB_EVENT);
		define_Ht(CP4_CP3, CP4_CP3_EVENT);
	}

	public void define_ClientBusinessRule() {
		// WDE starts at the current time, so lookups made before any key edit use the present
		// validity.
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate rdate = new KR_HTSetDate(this, CPP_TAB, new DataField());
		// Each referenced table gets its own KR_HTSetDate rule, fired when WDE is verified.
		de(WDE).addRule(rdate, KernelEventConstants.DATA_VERIFY);
		KR_HTSetDate rdate1 = new KR_HTSetDate(this, CPR_TAB, new DataField());
		de(WDE).addRule(rdate1, KernelEventConstants.DATA_VERIFY);
	}

	public void defineDefaultVerifyRules() {
		super.defineDefaultVerifyRules();
		// keeps WDE in line with the start time of the edited row
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				Date now = new Date(System.currentTimeMillis());
				// Only key-column edits move WDE. Example: a start time tomorrow sets WDE to
				// tomorrow; a start time last week or none sets it to now.
				if (isKey(column)) {
					if (r.getStartTime() != null && !r.getStartTime().before(now)) {
						de(WDE).tryToSetContent(r.getStartTime());
					} else {
						de(WDE).tryToSetContent(now);
					}
				}
			}
		};
		// Registered on every index from 0 through getColumnCount(); the rule itself ignores
		// non-key columns.
		for (int j = 0; j < this.getColumnCount() + 1; j++) {
			addCellVerifierAtColumn(j, startDateChangedRule);
		}
		// Must be set before the row rule runs, since the rule reads doc when it asks for a
		// verifier.
		doc = this;
		// checks the referenced CPP and CPR codes and limits the end time to theirs
		RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify(RestrictedDataPage page, int row) {
				TableRow r = page.get(row);
				Date wde = new Date(System.currentTimeMillis());
				Date endDateCpp = null;
				Date endDateCpr = null;

				// The lookup date follows the same choice as WDE: a start time now or later,
				// otherwise the current time.
				if (r.getStartTime() != null && !r.getStartTime().before(wde)) {
					wde = r.getStartTime();
				}
				HTVerifier v = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				boolean found = v.contains(CPP_TAB, wde, new String[] { CPP_COD }, new Object[] { r.get(getColumnIndex(CPP_COD)) });
				// An unknown CPP code flags its cell and returns, so the CPR code is not checked
				// and the end time stays as it is.
				if (!found) {
					page.getErrorContainer().setError(row, getColumnIndex(CPP_COD), "value not valid !");
					return;
				} else {
					Iterator it_CPP = v.find(CPP_TAB, wde, VALID_TO, CPP_COD, r.get(getColumnIndex(CPP_COD)));
					// Only the first VALID_TO the iterator yields is used as the CPP limit.
					endDateCpp = (Date) it_CPP.next();
				}
				found = v.contains(CPR_TAB, wde, new String[] { CPR_COD }, new Object[] { r.get(getColumnIndex(CPR_COD)) });
				if (!found) {
					page.getErrorContainer().setError(row, getColumnIndex(CPR_COD), "value not valid !");
				} else {
					Iterator it_CPR = v.find(CPR_TAB, wde, VALID_TO, CPR_COD, r.get(getColumnIndex(CPR_COD)));
					endDateCpr = (Date) it_CPR.next();
				}
				// The end time is trimmed when either code was found.
				if (endDateCpr != null || endDateCpp != null) {
					// Example: end time day 30, CPP valid to day 20, CPR not found so null:
					// minDate(day 20, null) is day 20, then minDate(day 30, day 20) is day 20, so
					// the end time becomes day 20.
					Date date = minDate(r.getEndTime(), minDate(endDateCpp, endDateCpr));
					// A reference comparison is enough because minDate returns one of its
					// arguments, and on a tie it returns the row's own end time.
					if (date != r.getEndTime()) {
						r.setEndTime(date);
						page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
					}
				}
			}
		};
		addRowVerifier(chkRefTableRule);

	}

	/**
	 * A null date is no limit. Ties return date1.
	 */
	public Date minDate(Date date1, Date date2) {
		// Example: day 20 and day 10 give day 10; null and day 10 give day 10; both null give
		// null.
		if (date2 == null || date1 != null && !date2.before(date1)) {
			return date1;
		} else {
			return date2;
		}
	}

	/**
	 * After the superclass's final check, runs every registered row verifier, the reference check
	 * included, on each row of the restricted page, with a fresh event per row.
	 */
	public void fireFinalVerify() {
		super.fireFinalVerify();
		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();
		for (int row = 0; row < p.size(); row++) {
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
			for (int i = 0; i < rules.length; i++) {
				rules[i].execute(ev);
			}
		}

	}

}
