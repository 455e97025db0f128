/*
 * Edits UN_HOL_TAB rows keyed by CUO_COD and HOLIDAY and checks them against the historized
 * UN_CUO_TAB table. define_ClientBusinessRule sets WDE to the current time.
 * defineDefaultVerifyRules adds a cell rule that moves WDE when a key cell is verified. It also
 * adds a row rule that validates CUO_COD and clips the row's end time. fireFinalVerify runs those
 * row rules again over every row of the page.
 */
package un.asyref.UNHOLTAB;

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

public class D_UNHOLTAB extends D_HTE implements C_UNHOLTAB{

	KDocument doc = null;

	public D_UNHOLTAB() {
		super("UN_HOL_TAB");
	}

	public void defineSharedEditor() {
		addKey(CUO_COD);
		addKey(HOLIDAY);
		add(WDE).setDateType();
		addColumn(HOL_FLA);
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}

	public void define_HistorizeModel(){
		define_Ht(CUO_TAB, CUO_TAB_EVENT);
	}


	public void define_ClientBusinessRule() {
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate date = new KR_HTSetDate(this, CUO_TAB, new DataField());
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
				// WDE takes the row's start time when it is now or later, otherwise the current
				// time. A start next month gives that start; a missing start or one from yesterday
				// gives now.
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
				Date endDateCuo = null;
				if( (r.getStartTime() != null) && !(r.getStartTime().before(wde)) ) {
					wde = r.getStartTime();
				}
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// An office code not found in UN_CUO_TAB at wde sets an error on the CUO_COD cell
				// and returns before any end-time change.
				boolean found = verifier.contains(CUO_TAB,wde,new String[]{CUO_COD},new Object[]{r.get(getColumnIndex(CUO_COD))}); 
				if(!found) {
					page.getErrorContainer().setError(row, getColumnIndex(CUO_COD), "value not valid !");
					return ;
				}
				else {
					// Reads VALID_TO from the first matching office row.
					endDateCuo = (Date)verifier.find(CUO_TAB,wde,VALID_TO,CUO_COD,r.get(getColumnIndex(CUO_COD))).next();	
				}
				if(endDateCuo != null ) {
					// A row with no end time takes the office's VALID_TO. A row ending after that
					// date is cut back to it, with a warning at column index columnSize() + 1.
					Date date = minDate(r.getEndTime(), endDateCuo);
					// Reference comparison: true whenever minDate returned the earlier office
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
		// Each row gets its own event, so the end-time clipping and its warning can happen again
		// at final verification.
		for (int row = 0; row < p.size(); row++) {
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),row); 
			for (int i = 0; i < rules.length; i++) {
				rules[i].execute(ev);
			} 
		}
	}




}
