/*
 * Edits the historized sub-heading table UN_HS5_TAB, keyed by HS5_COD. Each row's HS4_COD must
 * exist in UN_HS4_TAB at the work date, which is now or the row's start time if that is later;
 * otherwise the HS4_COD cell gets an error. If the heading has a VALID_TO, the row's end time is
 * cut to the earlier date and a warning is set. This row check runs during verification and again
 * over all rows in fireFinalVerify, while a key-column cell rule keeps WDE on the same work date.
 */
package un.asyref.UNHS5TAB;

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

public class D_UNHS5TAB extends D_HTE implements C_UNHS5TAB {

	/**
	 * Set to this document in defineDefaultVerifyRules so the row rule can pass it to the verifier
	 * factory; it is null until then.
	 */
	KDocument doc=null;
	//
	public D_UNHS5TAB() {
		super(HS5_TAB);
	}
	//
	public void defineSharedEditor() {
		addKey(HS5_COD);
		//
		add(WDE).setDateType();
		add(TEMP).tryToSetContentNull();
		//
		addColumn(HS5_DSC);
		addColumn(HS4_COD);
		//
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	//
	public void define_HistorizeModel() {
		//
		define_Ht(HS4_TAB, HS4_TAB_EVENT);
	}
	/**
	 * Here I can add rules associated to the model
	 */
	public void define_ClientBusinessRule() {
		//
		de(WDE).tryToSetContent(new java.util.Date());
		KR_HTSetDate date = new KR_HTSetDate(this, HS4_TAB, new DataField());
		de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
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
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				java.util.Date now = new java.util.Date(System.currentTimeMillis());
				//
				if(isKey(column)) {
					// A missing or past start time gives now; a start time later than now becomes
					// WDE, so a row starting next month works on that date.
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
		RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify(RestrictedDataPage page, int row) {
				TableRow r = page.get(row);
				java.util.Date wde = new java.util.Date(System.currentTimeMillis());
				java.util.Date endDateHs4 = null;
				// a future start time becomes the work date
				if( (r.getStartTime() != null) && (!r.getStartTime().before(wde)) )
					wde = r.getStartTime();
				//
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// Looks up the row's HS4_COD among UN_HS4_TAB entries that are valid at wde.
				boolean found = verifier.contains(
				HS4_TAB,
				wde,
				new String[] { HS4_COD },
				new Object[] { r.get(getColumnIndex(HS4_COD)) });
				if(!found){
					page.getErrorContainer().setError(row, getColumnIndex(HS4_COD), "value not valid !");
					// Returning here skips the end-time cap, so a row with an unknown heading
					// keeps its end time.
					return;
				} else {
					endDateHs4 = (java.util.Date) verifier.find(HS4_TAB, wde, "VALID_TO", HS4_COD, r.get(getColumnIndex(HS4_COD))).next();
				}
				// This null check is needed because minDate calls date2.before whenever date1 is
				// set.
				if( ( endDateHs4 != null )) {
					// A row with no end time takes the heading's VALID_TO; a row that ends after
					// VALID_TO is cut back to it.
					java.util.Date date = minDate(r.getEndTime(), endDateHs4);
					// Identity check. It holds when the row's end time is earlier, or equal.
					if( date != r.getEndTime() ) {
						r.setEndTime(date);
						page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
					} // end if
				} // end if
			} // end verify
		};// RowVerifierRule
		addRowVerifier(chkRefTableRule);
	} // end defineDefaultVerifyRules
	//
	public java.util.Date minDate(java.util.Date date1, java.util.Date date2) {
		// Ties return date1. A null date1 (no end) gives date2.
		if(date1 != null && !date2.before(date1))
			return date1;
		else
			return date2;
	}
	//
	@Override
	public void fireFinalVerify() {
		// After the superclass check, each registered row verifier runs on each row of the
		// restricted page.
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
