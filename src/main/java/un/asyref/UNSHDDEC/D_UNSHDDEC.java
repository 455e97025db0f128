/*
 * Edits a historized table of shed and declarant pairs, keyed on SHD_COD plus DEC_COD, with a WDE
 * working date field that starts at the current time. defineSharedEditor sets the keys and
 * restrictions, the client rules hook a date rule to WDE and a date-filtered finder to the shed
 * code, and defineDefaultVerifyRules installs one cell rule and one row rule. The cell rule moves
 * WDE to a row's start when a key is edited. The row rule checks the declarant through the DEC_CHK
 * middle event, checks the shed exists in SHD_TAB at the row's date, and pulls the row's end back
 * to the shed's VALID_TO. fireFinalVerify reruns every row rule over every row.
 */
package un.asyref.UNSHDDEC;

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

public class D_UNSHDDEC extends D_HTE implements C_UNSHDDEC{
	/**
	 * Holds this editor once defineDefaultVerifyRules has run; the anonymous row rule reads it to
	 * get the verifier and to send the middle event.
	 */
	KDocument doc=null;
	public D_UNSHDDEC() {	
		super("UN_SHD_DEC");
		
	}
	
	public void defineSharedEditor() {
		addKey(SHD_COD);
		addKey(DEC_COD);
		add(WDE).setDateType();
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));


	
	}
	
	public void define_HistorizeModel() {
		define_Ht(SHD_TAB, SHD_TAB_EVENT);
	}
	public void define_ClientBusinessRule()
	{	
		
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate date=new KR_HTSetDate(this,SHD_TAB,new DataField());
		de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
		// The finder rule gets the WDE field itself, not its value, so shed lookups filter on
		// whatever WDE holds when the finder opens.
		ds("Form").de(SHD_COD).addRule(new R_Init_Finder_Historized(de(WDE)),KernelEventConstants.DATA_VERIFY);
	}
	public void defineDefaultVerifyRules()  
	 { 
	  
	      super.defineDefaultVerifyRules(); 
		  
	      
	      
	     	// On a key cell edit, WDE becomes the row start if that start is now or later, else
	     	// the current time. A start of tomorrow gives tomorrow; a start of yesterday or a null
	     	// start gives now.
	     	CellVerifierRule startDateChangedRule = new CellVerifierRule() { 
	 
	       public void verify(Object value, RestrictedDataPage page, int row, int column) { 
	        TableRow r = page.get(row); 
	        Date now = new Date(System.currentTimeMillis());  
	       
	       
		       
		       
		        
	            
	          if (isKey(column)) // in key column changed 
	          { 
	        	
	            
	            if (r.getStartTime() != null && !r.getStartTime().before(now)) 
	            { 
	             
	             de(WDE).tryToSetContent(r.getStartTime()); 
	            } 
	            else 
	            {  
	             
	             de(WDE).tryToSetContent(now);
	            }
	          } 
	       }  
	      }; 
	 
	      // The bound is getColumnCount()+1, so each index from 0 through getColumnCount() gets
	      // the rule.
	      for (int j = 0; j < (this.getColumnCount() + 1); j++) 
	      { 
	       this.addCellVerifierAtColumn(j,startDateChangedRule); 
	      } 
	      
	    this.doc=this;
	    RowVerifierRule chkRefTableRule = new RowVerifierRule() {
	    	public void verify( RestrictedDataPage page, int row) 
		{
	    		TableRow r = page.get(row); 
		        Date wde   = new Date(System.currentTimeMillis());
		    	Date endDateShd = null;
		        
		        // The reference date is now, unless the row starts now or later; then the row
		        // start is used, so future rows are checked against what will be valid when they
		        // begin.
		        if (r.getStartTime() != null && !r.getStartTime().before(wde)) 
		            { 
		             
		            wde=r.getStartTime(); 
		            } 
	    		HTVerifier verifier=HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
			    DataSet source = new DataSet(); 
	            source.add(COD); 
	            source.de(COD).tryToSetContent(r.get(getColumnIndex(DEC_COD))); 
	            source.add(DAT); 
	            // The declarant check dates from the local wde, as the shed lookup below does.
	            source.de(DAT).tryToSetContent(wde); 

	            
	            
	            // A null NAM in the result means an unknown code, and a missing or false STA means
	            // suspended. An exception or null result gives the system error. None of these
	            // stops the shed check below.
	            TransactionEvent te=doc.applyMiddleEvent(DEC_CHK,source);
	            if(te.getException()==null &&te.getResult()!=null){
			    if(te.getResult().de(NAM)==null)
			    	{
			    	page.getErrorContainer().setError(row,getColumnIndex(DEC_COD),
					          "Company code incorrect");
			    	
			    	}
	            else if(te.getResult().de(STA)==null || te.getResult().de(STA).getBoolean(false)==false)
	            {	
	            	page.getErrorContainer().setError(row,getColumnIndex(DEC_COD),
					          "Company is suspended");
	            }
			    
	            }
			    else
	            {	
	            	page.getErrorContainer().setError(row,getColumnIndex(DEC_COD),
					          "System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
	            }
	                
			    
			    
	           // Looks up SHD_TAB for a record with this shed code valid at wde; a miss marks the
	           // shed cell and leaves endDateShd null, so the end date is not touched.
	           boolean found = verifier.contains(SHD_TAB,wde,new String[]{SHD_COD},new Object[]{r.get(getColumnIndex(SHD_COD))});
	          
	           
	           
	           if (!found){
					   page.getErrorContainer().setError(row,getColumnIndex(SHD_COD),
					          "value not valid !");
				    }
				   else{
					   
					   // The first match's VALID_TO is cast to Date; it can be null, which also
					   // skips the clamp below.
					   endDateShd = (Date)verifier.find(SHD_TAB,wde,
							   VALID_TO,SHD_COD,
							   r.get(getColumnIndex(SHD_COD))).next();
					   
				   }
				   

			   
			   if(endDateShd!=null)
			    { 	   
				   Date date=minDate(r.getEndTime(),endDateShd);
			      // This is an identity comparison. On equal dates minDate returns the row's end, so
			      // no warning fires.
			      if (date!=r.getEndTime())
			       { 
				    r.setEndTime(date); 
				    page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
			       } 
			    }
			   
		}
	    };
	      this.addRowVerifier(chkRefTableRule);
	      
	 }
	 
	/**
	 * Returns the earlier date, treating null as no limit. Ties return date1.
	 */
	public Date minDate(Date date1,Date date2){
		
		// a missing date means no limit
		if(date1==null)
			return date2;
		if(date2==null)
			return date1;
		// With date1 at day 10 and date2 at day 5, date2 is returned; with both at day 10 the same
		// date1 object comes back.
		if(!date2.before(date1))
		return date1;
		else
		{
			return date2;
		}
	}
	/**
	 * Runs the parent's final checks, then every registered row verifier on every row of the
	 * restricted page. Edited and unedited rows alike get the declarant check, the shed check and
	 * the end-date clamp again before the data is accepted.
	 */
	public void fireFinalVerify() {
		
		super.fireFinalVerify();

		// fire all row verifier  
		RowVerifierRule[] rules = this.getRowVerifiers();
		RestrictedDataPage p = this.getRestrictedPage();

		for (int row = 0; row < p.size(); row++) {
			RowVerifierEvent ev = new RowVerifierEvent(this
					.getRestrictedPage(), row);
			for (int i = 0; i < rules.length; i++) {
				rules[i].execute(ev);
			}
		}
	}
	
}
