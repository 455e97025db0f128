/*
 * Edits a historized table keyed by CAR_COD and AGC_NAM, with address, phone and fax columns and a
 * separate WDE date field. Setup lays out the fields and time restrictions, starts WDE at now with
 * a date rule attached, and installs two checks. A key-cell rule keeps WDE at the row's effective
 * date, and a row rule checks CAR_COD against CAR_TAB and clips the row's end to that entry's
 * VALID_TO. fireFinalVerify reruns every row rule on every row.
 */
package un.asyref.UNAGCTAB;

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

public class D_UNAGCTAB extends D_HTE implements C_UNAGCTAB {
	
	/**
	 * Set to this in defineDefaultVerifyRules; the row rule hands it to the verifier factory.
	 */
	KDocument doc = null;

    public D_UNAGCTAB() {
        super("UNAGCTAB"); 
    }

    @Override
    public void defineSharedEditor() {
        addKey(CAR_COD);
        addKey(AGC_NAM);
        addColumn(AGC_ADR);
        addColumn(AGC_AD2);
        addColumn(AGC_AD3);
        addColumn(AGC_AD4);
        addColumn(AGC_TEL);
        addColumn(AGC_FAX);
        
        add(WDE).setDateType();
        addRestriction(new FromNowRestriction(this)); 
        addRestriction(new IntervalRestriction(this)); 
        addRestriction(new NowRestriction(this)); 
    }
    
    public void define_HistorizeModel() {
        define_Ht(CAR_TAB, CAR_TAB_EVENT);
    }
    
    @Override
    public void define_ClientBusinessRule() {
    	 	// WDE starts at now, and the KR_HTSetDate rule bound to CAR_TAB runs on WDE's
    	 	// DATA_VERIFY event.
    	 	de(WDE).tryToSetContent(new Date());
    	   KR_HTSetDate date = new KR_HTSetDate(this, CAR_TAB, new DataField());
    	   de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
    }   
   
    public void defineDefaultVerifyRules(){
    	super.defineDefaultVerifyRules();
    	CellVerifierRule startDateChangedRule = new CellVerifierRule(){ 
			@Override
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
			    Date now = new Date(System.currentTimeMillis());
				// Example: a key edit on a row starting tomorrow sets WDE to tomorrow; a past or
				// missing start sets it to now. Non-key edits leave WDE alone.
				if(D_UNAGCTAB.this.isKey(column) ){
					if (r.getStartTime()!=null && !r.getStartTime().before(now)) {
						D_UNAGCTAB.this.de(WDE).tryToSetContent(r.getStartTime());
					} else {
						D_UNAGCTAB.this.de(WDE).tryToSetContent(now);
					}
				}
				
			}
		};
		for (int j = 0 ; j < getColumnCount() + 1; j ++) {
			addCellVerifierAtColumn(j, startDateChangedRule);
		}   
		 
		doc = this;
		RowVerifierRule chkRefTableRule = new RowVerifierRule(){ 
			@Override
		   public void verify(RestrictedDataPage page, int row) {
			   TableRow r = page.get(row);
			   Date wde = new Date(System.currentTimeMillis());
			   Date endDateCar = null;
			   // The effective date is the later of now and the row's start, so a future row is
			   // checked against the entries valid when it begins.
			   if(r.getStartTime()!=null && !r.getStartTime().before(wde)) {
				   wde = r.getStartTime();
			   }
			   HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
			   // A CAR_COD with no CAR_TAB entry valid at wde is flagged as an error on that cell.
			   boolean found = verifier.contains(CAR_TAB, wde, new String[] {CAR_COD}, new Object[] {r.get(getColumnIndex(CAR_COD))});
			   if(!found) {
				   page.getErrorContainer().setError(row, getColumnIndex(CAR_COD), "value not valid !");
			   } else {
				   // Takes VALID_TO from the first matching entry; null means no end, and the row
				   // keeps its end time.
				   endDateCar = (Date) verifier.find(CAR_TAB,wde,VALID_TO,CAR_COD, r.get(getColumnIndex(CAR_COD))).next();
				   if (endDateCar !=null) {
						// Example: a row ending at day 20 and an entry ending at day 10 give day
						// 10, so the end is clipped and a warning is set. A row with no end also
						// takes day 10.
						Date date = minDate(r.getEndTime(), endDateCar);
						if (date != r.getEndTime()) {
							r.setEndTime(date);
							page.getErrorContainer().setWarning(row, page.columnSize()+1, "End Time Changed  !");
						}			
					}
			   }
			   
		   }
	   };
	   addRowVerifier(chkRefTableRule);
    }
	
	/**
	 * Returns the earlier date, date1 on equal times; a null date1 (no end) gives date2.
	 */
	public Date minDate(Date date1, Date date2){
		if(date1 != null && !date2.before(date1)){
			return date1;
		}else{
			return date2;
		}
	}
    
    @Override
	public void fireFinalVerify() {
    	super.fireFinalVerify();
		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();
		for(int row = 0 ; row < p.size(); row ++){
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
			for(int i = 0 ; i < rules.length; i ++){
				rules[i].execute(ev);
			}
		}
	}
    
}
