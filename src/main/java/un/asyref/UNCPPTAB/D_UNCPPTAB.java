/*
 * Defines a table editor keyed by CPP_COD whose optional ACT and CP1 codes, when filled, must be
 * valid at the date held in WDE. It follows the CP4 editor's pattern: WDE starts at the current
 * time and follows the edited row's start time, and a row rule checks each filled code and trims
 * the end time to the codes' VALID_TO. fireFinalVerify reruns the row rules on all rows. A TEMP
 * field, empty at first, feeds R_GetTemp, which builds CPP_COD from CP1_COD and TEMP.
 */
package un.asyref.UNCPPTAB;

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

public class D_UNCPPTAB extends D_HTE implements C_UNCPPTAB {

	/**
	 * Set to this document in defineDefaultVerifyRules and read by the row rule to get its
	 * HTVerifier.
	 */
	KDocument doc = null;

	public D_UNCPPTAB() {
		super("UNCPPTAB");
	}

	public void defineSharedEditor() {
		addKey(CPP_COD);
		add(WDE).setDateType();
		// TEMP starts empty, so R_GetTemp leaves CPP_COD alone until TEMP gets a value.
		add(TEMP).tryToSetContentNull();
		addColumn(CPP_DSC);
		addColumn(ACT_COD);
		addColumn(CP1_COD);
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}

	/**
	 * Every column except ACT_COD and CP1_COD gets the rule; those two get no non-empty rule at
	 * all.
	 */
	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		// ACT_COD and CP1_COD may stay empty
		if (index == getColumnIndex(ACT_COD) || index == getColumnIndex(CP1_COD)) {
		} else {
			addCellVerifierAtColumn(index, rule);
		}
	}

	public void define_HistorizeModel() {
		define_Ht(ACT_TAB, ACT_TAB_EVENT);
		define_Ht(CP1_TAB, CP1_TAB_EVENT);
	}

	public void define_ClientBusinessRule() {
		// WDE starts at the current time, so lookups made before any key edit use the present
		// validity.
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate rdate = new KR_HTSetDate(this, ACT_TAB, new DataField());
		de(WDE).addRule(rdate, KernelEventConstants.DATA_VERIFY);
		KR_HTSetDate rdate1 = new KR_HTSetDate(this, CP1_TAB, new DataField());
		de(WDE).addRule(rdate1, KernelEventConstants.DATA_VERIFY);
		// R_GetTemp runs when TEMP is verified, so CPP_COD is rebuilt from CP1_COD and the new
		// TEMP.
		de(TEMP).addRule(new R_GetTemp(this), KernelEventConstants.DATA_VERIFY);
	}

	public void defineDefaultVerifyRules() {
		super.defineDefaultVerifyRules();
		// keeps WDE in line with the start time of the edited row
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				Date now = new Date(System.currentTimeMillis());
				// Only key-column edits move WDE: a start time now or later becomes WDE, a past or
				// missing one falls back to now.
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
		// checks the filled ACT and CP1 codes and limits the end time to theirs
		RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify(RestrictedDataPage page, int row) {
				TableRow r = page.get(row);
				Date wde = new Date(System.currentTimeMillis());
				Date endDateAct = null;
				Date endDateCp1 = null;

				// The lookup date is the start time when it is now or later, otherwise the current
				// time.
				if (r.getStartTime() != null && !r.getStartTime().before(wde)) {
					wde = r.getStartTime();
				}
				HTVerifier v = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// contains is queried even for an empty code; the branch below ignores its result
				// in that case.
				boolean found = v.contains(ACT_TAB, wde, new String[] { ACT_COD }, new Object[] { r.get(getColumnIndex(ACT_COD)) });
				String s = (String) r.get(getColumnIndex(ACT_COD));
				// An empty or null ACT_COD is skipped: no error and no end-date limit from ACT.
				if (s == null || "".equals(s)) {
				} else if (!found) {
					// An unknown ACT code flags its cell and returns before CP1 is checked,
					// leaving the end time as it is.
					page.getErrorContainer().setError(row, getColumnIndex(ACT_COD), "value not valid !");
					return;
				} else {
					Iterator it_ACT = v.find(ACT_TAB, wde, VALID_TO, ACT_COD, r.get(getColumnIndex(ACT_COD)));
					// Only the first VALID_TO the iterator yields is used as the ACT limit.
					endDateAct = (Date) it_ACT.next();
				}
				found = v.contains(CP1_TAB, wde, new String[] { CP1_COD }, new Object[] { r.get(getColumnIndex(CP1_COD)) });
				String s1 = (String) r.get(getColumnIndex(CP1_COD));
				if (s1 == null || "".equals(s1)) {
				} else if (!found) {
					page.getErrorContainer().setError(row, getColumnIndex(CP1_COD), "value not valid !");
				} else {
					Iterator it_CP1 = v.find(CP1_TAB, wde, VALID_TO, CP1_COD, r.get(getColumnIndex(CP1_COD)));
					endDateCp1 = (Date) it_CP1.next();
				}
				// The end time is trimmed by each code that is filled and found. Two empty codes
				// leave it unchanged.
				if (endDateCp1 != null || endDateAct != null) {
					// Example: end time day 30, ACT valid to day 20, CP1 empty so null:
					// minDate(day 20, null) is day 20, then minDate(day 30, day 20) is day 20, so
					// the end time becomes day 20 with a warning.
					Date date = minDate(r.getEndTime(), minDate(endDateAct, endDateCp1));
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
	 * After the superclass's final check, runs every registered row verifier on each row of the
	 * restricted page, with a fresh event per row.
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
