package un.asyref.UNHS4TAB;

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

/**
 * Heading document. A row is valid only if its chapter code, and its sub-chapter code when given,
 * exist at the work date. The row's end time is capped by the end dates of those references.
 */
public class D_UNHS4TAB extends D_HTE implements C_UNHS4TAB {

	/**
	 * Holds this document so the anonymous row rule can hand it to the verifier factory. It stays
	 * null until defineDefaultVerifyRules runs.
	 */
	KDocument doc=null;
	//
	public D_UNHS4TAB() {
		super(HS4_TAB);
	}
	//
	public void defineSharedEditor() {
		// Only edits to this key column move the work date in startDateChangedRule.
		addKey(HS4_COD);
		//
		add(WDE).setDateType();
		// Starts null, so R_GetTemp builds no heading code until a suffix is entered.
		add(TEMP).tryToSetContentNull();
		//
		addColumn(HS4_DSC);
		addColumn(HS2_COD);
	
		addColumn(HS3_COD);
		//
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	/**
	* Adds the non-empty rule to every column except HS3_COD, which may stay empty
	* @param index column index
	* @param rule rule to add
	*/
	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		//
		if (index != getColumnIndex(HS3_COD))
			//
			addCellVerifierAtColumn(index, rule);
	}
	//
	public void define_HistorizeModel() {
		//
		define_Ht(HS2_TAB, HS2_TAB_EVENT);
		// Each referenced table has its own event, so both stay available to the row lookups.
		define_Ht(HS3_TAB, HS3_TAB_EVENT);
	}
	/**
	 * Here I can add rules associated to the model
	 */
	public void define_ClientBusinessRule() {
		//
		de(WDE).tryToSetContent(new java.util.Date());
		// Each referenced table gets its own date rule, fired when WDE is verified.
		KR_HTSetDate date = new KR_HTSetDate(this, HS2_TAB, new DataField());
		de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
		date = new KR_HTSetDate(this, HS3_TAB, new DataField());
		de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
		// Verifying TEMP rebuilds the heading code from the chapter code.
		de(TEMP).addRule(new R_GetTemp(this), KernelEventConstants.DATA_VERIFY);
	}
	/**
	 *  defines default verify rules
	 */
	@Override
	public void defineDefaultVerifyRules() {
		super.defineDefaultVerifyRules();
		//
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			// On a key edit, WDE becomes the later of now and the row's start time. A past or
			// missing start gives now; a future start gives that start.
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				java.util.Date now = new java.util.Date(System.currentTimeMillis());
				//
				if(isKey(column)) {
					if(r.getStartTime() == null || r.getStartTime().before(now))
						de(WDE).tryToSetContent(now);
					else
						de(WDE).tryToSetContent(r.getStartTime());
				}
			}
		};
		//
		for(int j=0; j < getColumnCount() + 1; j++)
			addCellVerifierAtColumn(j, startDateChangedRule);
		//
		doc = this;
		// The chapter code is required. The sub-chapter code is checked only when non-empty.
		RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify(RestrictedDataPage page, int row) {
				TableRow r = page.get(row);
				java.util.Date wde = new java.util.Date(System.currentTimeMillis());
				java.util.Date endDateHS2 = null;
				java.util.Date endDateHS3 = null;
				// a future start time becomes the work date
				if( (r.getStartTime() != null) && (!r.getStartTime().before(wde)) )
					wde = r.getStartTime();
				//
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				boolean found = verifier.contains(
				HS2_TAB,
				wde,
				new String[] { HS2_COD },
				new Object[] { r.get(getColumnIndex(HS2_COD)) });
				if(!found){
					page.getErrorContainer().setError(row, getColumnIndex(HS2_COD), "value not valid !");
					// Stops here, so a row never shows both a chapter and a sub-chapter error.
					return;
				} else {
					// Assumes find yields at least one VALID_TO once contains is true.
					endDateHS2 = (java.util.Date) verifier.find(HS2_TAB, wde, "VALID_TO", HS2_COD, r.get(getColumnIndex(HS2_COD))).next();
				}
				found = verifier.contains(
				HS3_TAB,
				wde,
				new String[] { HS3_COD },
				new Object[] { r.get(getColumnIndex(HS3_COD)) });
				// A null or empty sub-chapter skips the check and leaves endDateHS3 null.
				String s = (String)r.get(getColumnIndex(HS3_COD));
				if((s != null)&&(!"".equals(s)))
					if(!found){
						page.getErrorContainer().setError(row, getColumnIndex(HS3_COD), "value not valid !");
					} else {
						endDateHS3 = (java.util.Date) verifier.find(HS3_TAB, wde, "VALID_TO", HS3_COD, r.get(getColumnIndex(HS3_COD))).next();
					} // end check, only if HS3 is not empty
				// The end time is capped when either end date is known, so a row without a
				// sub-chapter is capped by its chapter.
				if( ( endDateHS2 != null ) || ( endDateHS3 != null )) {
					// Example: a row ending after both references gets the earlier reference
					// VALID_TO.
					java.util.Date date = minDate(r.getEndTime(), minDate(endDateHS2, endDateHS3));
					// Identity check. It holds when the row's end time is earliest, or equal.
					if( date != r.getEndTime() ) {
						r.setEndTime(date);
						// Warning goes one past the column count, outside any data column.
						page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
					} // end if
				} // end if
			} // end verify
		};// RowVerifierRule
		addRowVerifier(chkRefTableRule);
	} // end defineDefaultVerifyRules
	//
	public java.util.Date minDate(java.util.Date date1, java.util.Date date2) {
		// Ties return date1. A null date is no limit.
		if(date2 == null || date1 != null && !date2.before(date1))
			return date1;
		else
			return date2;
	}
	//
	@Override
	public void fireFinalVerify() {
		// After the base check, every row verifier runs again on every row of the restricted page.
		super.fireFinalVerify();
		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();
		//
		for (int row = 0; row < p.size(); row++) {
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
			for (int i = 0; i < rules.length; i++) 
				rules[i].execute(ev);
		}
	}
}
