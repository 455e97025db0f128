/*
 * Edits a historized table keyed by AGR_COD and CMP_COD, with a WDE date field and time
 * restrictions. A key-cell rule keeps WDE at the row's effective date. The row rule checks both
 * keys at that date: AGR_COD against AGR_TAB through the history verifier, and CMP_COD through the
 * CMP_CHK server event. It then clips the row's end to the AGR_TAB entry's VALID_TO.
 * fireFinalVerify reruns every row rule on every row.
 */
package un.asyref.UNAGRCMP;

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
import so.kernel.core.DataSet;
import so.kernel.core.HTVerifier;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_HTSetDate;

public class D_UNAGRCMP extends D_HTE implements C_UNAGRCMP {
	
	/**
	 * Set to this in defineDefaultVerifyRules; the row rule uses it for both the verifier lookup
	 * and the server event.
	 */
	KDocument doc = null;
	
	public static final String FORM_ID = "Form";

    public D_UNAGRCMP() {
        super("UNAGRCMP"); 
    }

    @Override
    public void defineSharedEditor() {
        addKey(AGR_COD);
        addKey(CMP_COD);
        add(WDE).setDateType();
        addRestriction(new FromNowRestriction(this)); 
        addRestriction(new IntervalRestriction(this)); 
        addRestriction(new NowRestriction(this)); 
    }
    
    public void define_HistorizeModel() {
        define_Ht(AGR_TAB, AGR_TAB_EVENT);
    }
    
    @Override
    public void define_ClientBusinessRule() {
    	 	// WDE starts at now, and the KR_HTSetDate rule bound to AGR_TAB runs on WDE's
    	 	// DATA_VERIFY event.
    	 	de(WDE).tryToSetContent(new Date());
    	   KR_HTSetDate date = new KR_HTSetDate(this, AGR_TAB, new DataField());
    	   de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
    }   
   
    public void defineDefaultVerifyRules(){
    	super.defineDefaultVerifyRules();
    	CellVerifierRule startDateChangedRule = new CellVerifierRule(){ 
			@Override
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
			    Date now = new Date(System.currentTimeMillis());
				// A key edit sets WDE to the row's start when that is now or later, else to now;
				// non-key edits leave it alone.
				if(D_UNAGRCMP.this.isKey(column) ){
					if (r.getStartTime()!=null && !r.getStartTime().before(now)) {
						D_UNAGRCMP.this.de(WDE).tryToSetContent(r.getStartTime());
					} else {
						D_UNAGRCMP.this.de(WDE).tryToSetContent(now);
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
			   Date endDateAgr = null;
			   // The effective date is the later of now and the row's start, and both key checks
			   // use it.
			   if(r.getStartTime()!=null && !r.getStartTime().before(wde)) {
				   wde = r.getStartTime();
			   }
			   HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
			   boolean found = verifier.contains(AGR_TAB, wde, new String[] {AGR_COD}, new Object[] {r.get(getColumnIndex(AGR_COD))});
			   if(!found) {
				   page.getErrorContainer().setError(row, getColumnIndex(AGR_COD), "value not valid !");
				   // An unknown AGR_COD ends the check for this row, so CMP_COD goes unchecked and
				   // the end time is not clipped.
				   return;
			   } else {
				   // Takes VALID_TO from the first matching AGR_TAB entry; null means no end.
				   endDateAgr = (Date) verifier.find(AGR_TAB,wde,VALID_TO,AGR_COD, r.get(getColumnIndex(AGR_COD))).next();
			   }


                   // The request carries the CMP_COD cell as COD and is sent as event CMP_CHK.
                   DataSet source = new DataSet();
                   source.add(COD);
                   source.de(COD).tryToSetContent(r.get(getColumnIndex(CMP_COD)));
                   source.add(DAT);
                   // DAT is the row's own date, wde.
                   source.de(DAT).tryToSetContent(wde);
                   TransactionEvent te = doc.applyMiddleEvent(CMP_CHK, source);
                   // An exception or a missing result gives the system-error message. A missing
                   // NAM marks the company code incorrect. Otherwise, an absent STA, or one
                   // reading false, marks it suspended.
                   if (te.getException() == null && te.getResult() != null){
                       if (te.getResult().de(NAM) == null) {
                           page.getErrorContainer().setError(row,getColumnIndex(CMP_COD),"Company code incorrect");

                       } else if ((te.getResult().de(STA) == null || !te.getResult().de(STA).getBoolean(false))) {
                           page.getErrorContainer().setError(row,getColumnIndex(CMP_COD),"Company is suspended");
                       }
                   }else{
                       page.getErrorContainer().setError(row,getColumnIndex(CMP_COD),"System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
                   }

			   // Clipping runs whatever the company check found, so one row can get both a company
			   // error and an end-time warning. Example: a row ending at day 20 and an agent entry
			   // ending at day 10 give day 10.
			   if (endDateAgr !=null) {
					Date date = minDate(r.getEndTime(), endDateAgr);
					if (date != r.getEndTime()) {
						r.setEndTime(date);
						page.getErrorContainer().setWarning(row, page.columnSize()+1, "End Time Changed  !");
					}			
				}
		   }
	   };
	   addRowVerifier(chkRefTableRule);
    }
	
	/**
	 * Returns the earlier date, date1 on a tie; a null date1 (no end) gives date2.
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
