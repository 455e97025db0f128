/*
 * Describes a historized region table keyed by country and region code, where each row's country
 * must exist in the country table at a working date (WDE). defineSharedEditor sets the columns and
 * time restrictions, and define_HistorizeModel and define_ClientBusinessRule link WDE to the
 * country table. defineDefaultVerifyRules adds a cell rule that moves WDE, and a row rule that
 * rejects unknown countries and cuts end times at the country's VALID_TO. fireFinalVerify runs
 * every row rule again over every row.
 */
package un.asyref.UNREGTAB;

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
 *Cette classe contient la description de la table<br>
 *des regions (UN/ASYREF)<Br>
 *<br>
 *- Nom du doc...<br>
 *<br>
 */
public class D_UNREGTAB extends D_HTE implements C_UNREGTAB {

	/**
	 * Set to this in defineDefaultVerifyRules so the anonymous row rule can hand the document to
	 * the verifier factory; it is null before that.
	 */
	KDocument doc = null;

	public D_UNREGTAB() {
		super("UN_REG_TAB");
	}

	/********************************************************************************
	  * definition des restrictions couches metiers                                  *
	***********************************************************************************/
	
	public void defineSharedEditor() {
		
		addKey(CTY_COD);
        
		addKey(REG_COD);
    
        add(WDE).setDateType();
        
		addColumn(REG_DSC);
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));

	}
	
	public void define_HistorizeModel() {
		define_Ht(CTY_TAB, CTY_TAB_EVENT);
	}
	
	public void define_ClientBusinessRule(){

//		  effect date
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate date = new KR_HTSetDate(this, CTY_TAB, new DataField());
        de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
    }
	 
    @Override
    public void defineDefaultVerifyRules() {
		super.defineDefaultVerifyRules();     
  
	    // Only edits to key columns move WDE: it takes the row start time when that is now or
	    // later, otherwise now, so a future-dated row is checked at its own start.
	    CellVerifierRule startDateChangedRule = new CellVerifierRule(){
		public void verify(Object value, RestrictedDataPage page, int row, int column) {  
			TableRow r = page.get(row);
	  
			Date now = new Date(System.currentTimeMillis());
	      
			if (isKey(column)) {
				if (r.getStartTime() != null && ! r.getStartTime().before(now)) {
				    de(WDE).tryToSetContent(r.getStartTime());
				} else {                
					de(WDE).tryToSetContent(now);
				}
			}
		} }; 
	  
	 for (int j = 0; j < getColumnCount()+1; j++) {
		 addCellVerifierAtColumn(j, startDateChangedRule);
    }
	 
	 doc=this ;
	 RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify(RestrictedDataPage page, int row) {
				TableRow r = page.get(row);
				
				Date wde = new Date(System.currentTimeMillis());
				Date endDateCty = null;
				
			    // WDE is computed again here in the same way as the cell rule, so the row check
			    // does not depend on WDE having been set earlier.
			    if (r.getStartTime() != null && (! r.getStartTime().before(wde))) {
			    	wde = r.getStartTime();
			    }
	
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				boolean found = verifier.contains(CTY_TAB ,
						wde, new String[] {CTY_COD},
						new Object[] {r.get(getColumnIndex(CTY_COD))});
				// An unknown country marks the CTY_COD cell in error and skips the end-date check.
				if (!found) {
					page.getErrorContainer().setError(row, getColumnIndex(CTY_COD), "value not valid !");
				    return;
				}
				
				// Only the first VALID_TO found for this country at wde is used.
				endDateCty = (Date)verifier.find(CTY_TAB, wde, VALID_TO, CTY_COD, r.get(getColumnIndex(CTY_COD))).next();
								
				if ( ! (endDateCty==null)) {
					Date date = minDate(r.getEndTime(),endDateCty);
					// This compares references: minDate returns the row's own end time when it is
					// earlier or equal. The date changes only when the country ends first, for
					// example when the row ends after the country's VALID_TO, and the warning goes
					// on the column past the last one.
					if (!(date == r.getEndTime())) {
						r.setEndTime(date);
			    	    page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
					}
			    }
			}
		};
		addRowVerifier(chkRefTableRule);
    }
    
    /**
     * Returns the earlier date; when both are equal it returns date1, and date2 when date1 is
     * null.
     */
    public Date minDate(Date date1, Date date2) {
    	if (date1 != null && !date2.before(date1)) 
    		return date1;
    	else
    		return date2;
    }
    
    @Override
    public void fireFinalVerify() {
		super.fireFinalVerify();
        RowVerifierRule[] rules = getRowVerifiers();
        
        RestrictedDataPage p = getRestrictedPage();
        // A new event is built for each row, so every row of the restricted page is checked at
        // final verify.
        for (int row = 0; row < p.size(); row++) {
            RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),row);
            for (int i = 0; i < rules.length; i++) {
            	rules[i].execute(ev);
            }
        }
    }

}
