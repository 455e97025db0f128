/*
 * Edits UN_HS1_TAB rows keyed by HS1_COD, with description, note and NOT_COD columns. Each NOT_COD
 * is checked against the historized UN_NOT_TAB table. A cell rule moves WDE when a key cell is
 * verified. A row rule rejects unknown note codes and clips the row's end time to the note's
 * VALID_TO. fireFinalVerify runs those row rules again over every row of the page. addNonEmptyRule
 * keeps cell rules routed through it off HS1_TXT and NOT_COD.
 */
package un.asyref.UNHS1TAB;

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

public class D_UNHS1TAB extends D_HTE implements C_UNHS1TAB{

	KDocument doc = null;

	public D_UNHS1TAB() {
		super("UN_HS1_TAB");
	}

	public void defineSharedEditor() {
		addKey(HS1_COD);
		add(WDE).setDateType();
		addColumn(HS1_DSC);
		addColumn(HS1_TXT);
		addColumn(NOT_COD);
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}

	public void define_HistorizeModel(){
		define_Ht(NOT_TAB, NOT_TAB_EVENT);
	}


	public void define_ClientBusinessRule() {
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate date = new KR_HTSetDate(this, NOT_TAB, new DataField());
		de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
	}

	public void defineDefaultVerifyRules() {

		super.defineDefaultVerifyRules();
		//CellVerify
		CellVerifierRule startDateChangedRule = new CellVerifierRule(){
			@SuppressWarnings("unchecked")
			@Override
			public void verify(Object value, RestrictedDataPage page,int row, int column) {
				TableRow r = page.get(row);
				// WDE takes the row's start time when it is now or later, otherwise now. A start
				// next month gives that start; a missing start or one from yesterday gives now.
				Date now = new Date(System.currentTimeMillis());
				if( isKey(column) ) {
					if( (r.getStartTime() == null )) {
						de(WDE).tryToSetContent(now);
					} else {
						if(r.getStartTime().before(now))
							de(WDE).tryToSetContent(now);
						else de(WDE).tryToSetContent(r.getStartTime());
					}
				}
			}
		};
		// Registers the one rule instance at each index from 0 through getColumnCount() inclusive.
		for(int j = 0; j < getColumnCount() + 1; j++){
				addCellVerifierAtColumn(j, startDateChangedRule);
		}
		// The row rule reads this field when it runs, to get its verifier.
		this.doc = this;
		//RowVerify
		RowVerifierRule chkRefTableRule = new RowVerifierRule(){
			@SuppressWarnings("unchecked")
			@Override
			public void verify(RestrictedDataPage page, int row) {
				TableRow r = page.get(row);
				Date wde = new Date(System.currentTimeMillis());
				Date endDateNot = null;
				// Same reference date as the cell rule: a missing start or one in the past keeps
				// the current time.
				if( (r.getStartTime() != null) && !(r.getStartTime().before(wde)) ) {
					wde = r.getStartTime();
				}
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				boolean found = verifier.contains(NOT_TAB,wde,new String[]{NOT_COD},new Object[]{r.get(getColumnIndex(NOT_COD))}); 
				String s = (String) r.get(getColumnIndex(NOT_COD));
				// A null or empty NOT_COD skips both the error and the VALID_TO lookup, so the
				// row's end time stays as it is.
				if( (s != null ) && (!"".equals(s))) {  
					if(!found) {
						// An unknown note code sets an error on the NOT_COD cell and returns
						// before any end-time change.
						page.getErrorContainer().setError(row, getColumnIndex(NOT_COD), "value not valid !");
						return ;
					}
					else {
						// Reads VALID_TO from the first matching note row.
						endDateNot = (Date)verifier.find(NOT_TAB,wde, VALID_TO,NOT_COD,r.get(getColumnIndex(NOT_COD))).next();	
					}
				}
				if(endDateNot != null ) {
					// A row with no end time takes the note's VALID_TO. A row ending later is cut
					// back to it, with a warning at column index columnSize() + 1.
					Date date = minDate(r.getEndTime(), endDateNot);
					// Reference comparison: true whenever minDate returned the note's earlier
					// date.
					if(date != r.getEndTime()) {
						r.setEndTime(date);
						page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
					}
				}
			}
		};
		addRowVerifier(chkRefTableRule);
	}

	/**
	 * Returns date1 when the dates are equal; a null date1 (no end) gives date2.
	 */
	public Date minDate(Date date1, Date date2) {
		return date1 != null && !date2.before(date1)? date1 : date2;
	}

	public void fireFinalVerify() {
		super.fireFinalVerify();
		//doesn't call Side Effects , just verify the Table!
		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage(); 
		for (int row = 0; row < p.size(); row++) {
			// Each row gets its own event, so every row rule, including end-time clipping, runs
			// again at final verification.
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),row); 
			for (int i = 0; i < rules.length; i++) {
				rules[i].execute(ev);
			} 
		}
	}

	// The note and national note columns may stay empty
	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		// Rules passed here reach every column index except those of HS1_TXT and NOT_COD.
		if( (index != getColumnIndex(HS1_TXT))  && (index != getColumnIndex(NOT_COD)) )
			addCellVerifierAtColumn(index, rule);
	}
	
	
}
