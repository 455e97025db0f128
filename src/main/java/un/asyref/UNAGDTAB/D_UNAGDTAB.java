/*
 * Edits a table keyed by DEC_COD and AGD_NAM, with a WDE date field and time restrictions. WDE
 * starts at now and follows the row's effective date whenever a key cell is edited. A row rule
 * sends DEC_COD and that date to the server as event DEC_CHK, then flags the code as incorrect,
 * suspended or a system error from the reply. fireFinalVerify reruns every row rule on every row.
 */
package un.asyref.UNAGDTAB;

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
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.TransactionEvent;

public class D_UNAGDTAB extends D_HTE implements C_UNAGDTAB {
	
	/**
	 * Set to this in defineDefaultVerifyRules; the row rule sends its server event through it.
	 */
	KDocument doc = null;

    public D_UNAGDTAB() {
        super("UNAGDTAB"); 
    }

    @Override
    public void defineSharedEditor() {
        addKey(DEC_COD);
        addKey(AGD_NAM);
        add(WDE).setDateType();
        addRestriction(new FromNowRestriction(this)); 
        addRestriction(new IntervalRestriction(this)); 
        addRestriction(new NowRestriction(this)); 
    }
    
    public void define_HistorizeModel() {
    }
    
    @Override
    public void define_ClientBusinessRule() {
    	 	// Within this class, only the key-cell rule below changes WDE after this.
    	 	de(WDE).tryToSetContent(new Date());
    }   
   
    public void defineDefaultVerifyRules(){
    	super.defineDefaultVerifyRules();
    	CellVerifierRule startDateChangedRule = new CellVerifierRule(){ 
			@Override
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
			    Date now = new Date(System.currentTimeMillis());
				// A key edit sets WDE to the row's start when that is now or later, else to now.
				if(D_UNAGDTAB.this.isKey(column) ){
					if (r.getStartTime()!=null && !r.getStartTime().before(now)) {
						D_UNAGDTAB.this.de(WDE).tryToSetContent(r.getStartTime());
					} else {
						D_UNAGDTAB.this.de(WDE).tryToSetContent(now);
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
			public void verify(RestrictedDataPage page, int row){
			 TableRow r = page.get(row);
				Date wde = new Date(System.currentTimeMillis());
				// DAT takes the wde computed here, the row's own date.
				if(r.getStartTime()!=null && !r.getStartTime().before(wde)) {
					wde = r.getStartTime();
				}

				// The request holds COD, taken from the row's DEC_COD cell, and DAT. The reply
				// comes back on the returned TransactionEvent.
				DataSet source = new DataSet();
                source.add(COD);
                source.de(COD).tryToSetContent(r.get(getColumnIndex(DEC_COD)));
                source.add(DAT);
                source.de(DAT).tryToSetContent(wde);
                TransactionEvent te = doc.applyMiddleEvent(DEC_CHK, source);
                // An exception or a missing result gives the system-error message. A missing NAM
                // marks the code incorrect. Otherwise, an absent STA, or one reading false
                // (default false), marks the declarant suspended.
                if (te.getException() == null && te.getResult() != null){
                    if (te.getResult().de(NAM) == null) {
                        page.getErrorContainer().setError(row,getColumnIndex(DEC_COD),"Declarant code incorrect");

                    } else if ((te.getResult().de(STA) == null || !te.getResult().de(STA).getBoolean(false))) {
                        page.getErrorContainer().setError(row,getColumnIndex(DEC_COD),"Declarant is suspended");
                    }
                }else{
                    page.getErrorContainer().setError(row,getColumnIndex(DEC_COD),"System error: Server exception in rule un.asyref.UNAGDTAB.client.rules.R_ChkDec");
                }


			}
		};
	   addRowVerifier(chkRefTableRule);
    }
	
	/**
	 * Returns the earlier date, date1 on a tie; a null date1 (no end) gives date2.
	 */
	public Date minDate(Date date1, Date date2){
		// Example: date1 at day 5 and date2 at day 9 give day 5; date1 at day 9 and date2 at day 5
		// give day 5.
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
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),row);
			for(int i = 0 ; i < rules.length; i ++){
				rules[i].execute(ev);
			}
		}
	}
    
}
