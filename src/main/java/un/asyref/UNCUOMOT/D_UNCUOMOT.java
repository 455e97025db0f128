/*
 * Defines a historized table editor keyed on the pair CUO_COD and MOT_COD, with a WDE date field
 * and the same three date restrictions as D_UNCTYTAB. Both codes must exist in their reference
 * tables, CUO_TAB and MOT_TAB, at the working date. The row rule flags missing codes and cuts the
 * row's end time to the earlier VALID_TO of the codes found. WDE starts at today and follows the
 * start date of rows whose key cells are verified, and fireFinalVerify reruns every row rule on
 * every row.
 */
package un.asyref.UNCUOMOT;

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
* D_UNCUOMOT.java
*   
*/
public class D_UNCUOMOT extends D_HTE implements C_UNCUOMOT {
	
	/**
	 * Assigned this in defineDefaultVerifyRules and read by the row rule to obtain its HTVerifier.
	 */
	KDocument doc = null;
	
	public D_UNCUOMOT() {
		
		super("UNCUOMOT");				
	}
    
	public void defineSharedEditor() {
		addKey(CUO_COD);
		// Both columns form the key, so the cell rule below reacts to edits in either.
		addKey(MOT_COD);
		
		add(WDE).setDateType();
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	
    
    public void define_HistorizeModel()
    {      
    	define_Ht(CUO_TAB,CUO_TAB_EVENT);//trigger CUO
    	define_Ht(MOT_TAB,MOT_TAB_EVENT);//trigger MOT      
    }
    
    public void define_ClientBusinessRule()
    {
    	de(WDE).tryToSetContent(new Date());    	    	
    	KR_HTSetDate date=new KR_HTSetDate(this,CUO_TAB,new DataField());
    	// One KR_HTSetDate rule per reference table, both fired by WDE's DATA_VERIFY event.
    	de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
    	KR_HTSetDate date1=new KR_HTSetDate(this,MOT_TAB,new DataField());
    	de(WDE).addRule(date1, KernelEventConstants.DATA_VERIFY);
    }
    
	public void defineDefaultVerifyRules(){
		super.defineDefaultVerifyRules();
		
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r=page.get(row);
				Date now=new Date(System.currentTimeMillis());
				
				if(isKey(column))
				{
					if(r.getStartTime()!=null&&r.getStartTime().before(now)==false)
						de(WDE).tryToSetContent(r.getStartTime());
					else
						de(WDE).tryToSetContent(now); 
				}
			}
		};
		// Inclusive bound: the rule covers indices 0 through getColumnCount().
		for(int j=0;j<this.getColumnCount()+1;j++){
			addCellVerifierAtColumn(j, startDateChangedRule);
		}
		
		//verify reference tables
		this.doc = this;
		RowVerifierRule chkRefTableRule=new RowVerifierRule(){
			public void verify(RestrictedDataPage page, int row){			
				TableRow r = page.get(row);								
				Date wde=new Date(System.currentTimeMillis());
				Date endDateCuo=null,endDateMot=null;
				if(r.getStartTime()!=null&&r.getStartTime().before(wde)==false)
					wde=r.getStartTime();
				
				//find wde in CUO_TAB
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				boolean found=verifier.contains(CUO_TAB,wde,new String[]{CUO_COD},new Object[]{r.get(getColumnIndex(CUO_COD))});
				if(found==false){
					page.getErrorContainer().setError(row, getColumnIndex(CUO_COD), "value not valid !");
					// An unknown CUO_COD stops here, so MOT_COD is not checked and the end time is
					// not changed on this pass.
					return;
				}else{
					endDateCuo=(Date)verifier.find(CUO_TAB,wde,VALID_TO,CUO_COD,r.get(getColumnIndex(CUO_COD))).next();
				}
				
				found=verifier.contains(MOT_TAB,wde,new String[]{MOT_COD},new Object[]{r.get(getColumnIndex(MOT_COD))});
				if(found==false){
					// An unknown MOT_COD is flagged without returning, so the CUO_TAB end date can
					// still cap the row.
					page.getErrorContainer().setError(row, getColumnIndex(MOT_COD), "value not valid !");
				}else{
					endDateMot=(Date)verifier.find(MOT_TAB,wde,VALID_TO,MOT_COD,r.get(getColumnIndex(MOT_COD))).next();
				}
				
				// The end time is capped when either code was found.
				if(endDateCuo!=null|| endDateMot!=null)
				{
					//update end time
					Date date=minDate(r.getEndTime(),minDate(endDateCuo,endDateMot));
					// Example: CUO end day 20, MOT end null and row end day 25 give min(25, 20) =
					// day 20, so the end time is replaced and a warning set; a null row end also
					// becomes day 20.
					if(date!=r.getEndTime()){
						r.setEndTime(date);
						page.getErrorContainer().setWarning(row, page.columnSize()+1, "End Time Changed  !");
					}
				}				
			}
		};		
		addRowVerifier(chkRefTableRule);		
	}
	
	public Date minDate(Date date1, Date date2){
		// Null means no limit: a null date2 returns date1, a null date1 returns date2, and both
		// null give null; ties return date1.
		if(date2 == null || date1 != null && !date2.before(date1))
			return date1;
		else 
			return date2;
	}
	
	public void fireFinalVerify() {     
		super.fireFinalVerify();
	        // After the base final check, each registered row verifier runs on every row of the
	        // restricted page.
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
