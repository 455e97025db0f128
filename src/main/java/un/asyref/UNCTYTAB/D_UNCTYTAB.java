/*
 * Defines a historized table editor keyed on CTY_COD, with three description columns, an optional
 * RUL_COD and a WDE date field. define_HistorizeModel links three reference tables, and
 * define_ClientBusinessRule starts WDE at the current date. defineDefaultVerifyRules adds two
 * rules: a cell rule that moves WDE to the row's start date when a key cell is verified, and a row
 * rule that checks RUL_COD in RUL_TAB at that date and cuts the row's end time to the rule's
 * VALID_TO. fireFinalVerify runs every row rule over every row once more.
 */
package un.asyref.UNCTYTAB;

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
* D_UNCTYTAB.java
*   
*/
public class D_UNCTYTAB extends D_HTE implements C_UNCTYTAB {	
	
	/**
	 * Set to this inside defineDefaultVerifyRules; the anonymous row rule hands it to the
	 * HTVerifier factory.
	 */
	KDocument doc = null;
	
	
	public D_UNCTYTAB() {		
		super("UNCTYTAB");		
	}
    
	public void defineSharedEditor() {
		addKey(CTY_COD);
		add(WDE).setDateType();
		
		addColumn(CTY_DSC);
		addColumn(CTY_DSC2);
		addColumn(CTY_DSC3);
		addColumn(RUL_COD);
		
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	
	public void addNonEmptyRule(int index, CellVerifierRule rule) //cell cannot be empty
	{
		// CTY_DSC2, CTY_DSC3 and RUL_COD never receive the rule, so they may stay blank; every
		// other column index does.
		if(index!=getColumnIndex(CTY_DSC2)&&
		   index!=getColumnIndex(CTY_DSC3)&&
		   index!=getColumnIndex(RUL_COD)
		   )
			addCellVerifierAtColumn(index, rule);
	}
	
    
    public void define_HistorizeModel()
    {      
    	define_Ht(RUL_TAB,RUL_TAB_EVENT);//trigger RUL
    	define_Ht(CTY_MOT,CTY_MOT_EVENT);//trigger CTM
    	define_Ht(PRF_CTY,PRF_CTY_EVENT);//trigger PRC
      
    }
    
    public void define_ClientBusinessRule()
    {
    	// WDE holds today's date until a key cell is verified; the KR_HTSetDate rule bound to
    	// RUL_TAB fires on WDE's DATA_VERIFY event.
    	de(WDE).tryToSetContent(new Date());    	    	
    	KR_HTSetDate date=new KR_HTSetDate(this,RUL_TAB,new DataField());
    	de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);    	
    }
    
	public void defineDefaultVerifyRules(){
		super.defineDefaultVerifyRules();
		
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r=page.get(row);
				Date now=new Date(System.currentTimeMillis());
				
				// Only key cells move WDE: a start time now or later wins, otherwise now, so a
				// start tomorrow gives tomorrow and a past or null start gives now.
				if(isKey(column))
				{
					if(r.getStartTime()!=null&&r.getStartTime().before(now)==false)
						de(WDE).tryToSetContent(r.getStartTime());
					else
						de(WDE).tryToSetContent(now); 
				}
				    				
			}
		};
		// The bound is inclusive, so the rule is attached to indices 0 through getColumnCount().
		for(int j=0;j<this.getColumnCount()+1;j++){
			addCellVerifierAtColumn(j, startDateChangedRule);
		}
		
		
		//verify reference tables
		this.doc = this;
		RowVerifierRule chkRefTableRule=new RowVerifierRule(){
			public void verify(RestrictedDataPage page, int row){			
				TableRow r = page.get(row);								
				Date wde=new Date(System.currentTimeMillis());
				Date endDateRul=null;
				// The lookup date follows the same choice as the cell rule: a start time now or
				// later, else now.
				if(r.getStartTime()!=null&&r.getStartTime().before(wde)==false)
					wde=r.getStartTime();
				
				//find wde in RUL_TAB
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				boolean found=verifier.contains(RUL_TAB,wde,new String[]{RUL_COD},new Object[]{r.get(getColumnIndex(RUL_COD))});
				String s=(String)r.get(getColumnIndex(RUL_COD));
				// A blank or null RUL_COD is accepted with no error and no end-date cap, since
				// endDateRul stays null.
				if(s==null||"".equals(s)){
				}else{
					
					if(found==false){
						page.getErrorContainer().setError(row, getColumnIndex(RUL_COD), "value not valid !");
						// Returning here leaves the end time untouched for an unknown code.
						return;
					}else{
						// Takes the first VALID_TO of the RUL_TAB entry valid at wde; a null
						// VALID_TO means no cap.
						endDateRul=(Date)verifier.find(RUL_TAB,wde,VALID_TO,RUL_COD,r.get(getColumnIndex(RUL_COD))).next();
				}}
				// The reference comparison below works because minDate returns one of its
				// arguments as is.
				if(endDateRul!=null)
				{
					//update end time
					Date date=minDate(r.getEndTime(),endDateRul);
					// True whenever minDate returned the earlier rule date: row end day 10,
					// rule end day 7 gives day 7.
					if(date!=r.getEndTime()){
						r.setEndTime(date);
						// The warning is placed at index columnSize()+1, past the data columns.
						page.getErrorContainer().setWarning(row, page.columnSize()+1, "End Time Changed  !");
					}
				}
				
			}
		};		
		addRowVerifier(chkRefTableRule);		
	}
	
	/**
	 * Returns date1 on ties; a null date1 (no end) gives date2.
	 */
	public Date minDate(Date date1, Date date2){
		// date2 is dereferenced whenever date1 is non-null, so callers must pass a non-null second
		// date, as the row rule does after its null check.
		if(date1 != null && !date2.before(date1))
			return date1;
		else 
			return date2;
	}
	
	public void fireFinalVerify() {     
		super.fireFinalVerify();
	        // Verifiers are fetched once; after the base final check each one runs on every row of
	        // the restricted page, so each row is checked again at the final step.
	        RowVerifierRule[] rules = getRowVerifiers();
	        RestrictedDataPage p = getRestrictedPage();
	     for(int row=0;row<p.size();row++)
	      {         	  
	    	  RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
	        for(int i=0; i < rules.length; i++)
	         {
	            rules[i].execute(ev);
	         }
	      }
	}

}
