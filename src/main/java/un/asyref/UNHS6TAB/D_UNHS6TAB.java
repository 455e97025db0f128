/*
 * Dated-table editor for UN_HS6_TAB, built on D_HTE, keyed by HS6_COD, with a date field WDE and a
 * scratch field TEMP. Client rules start WDE at today and re-run date rules for the HS4 and HS5
 * tables whenever WDE is verified; verifying TEMP rebuilds the HS6 code through R_GetTemp. A cell
 * rule on every column moves WDE to the edited row's working date. A row rule checks that the HS4
 * and HS5 codes exist at that date and pulls the row's end time back to their earliest VALID_TO.
 * fireFinalVerify re-runs every row rule on every row.
 */
package un.asyref.UNHS6TAB;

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

public class D_UNHS6TAB extends D_HTE implements C_UNHS6TAB{
	/**
	 * Set to this in defineDefaultVerifyRules, so the anonymous row rule can hand the document to
	 * the verifier factory; it is null until then.
	 */
	KDocument doc=null;
	public D_UNHS6TAB(){
		super("UN_HS6_TAB");
	}
	public void defineSharedEditor(){
		addKey(HS6_COD);
		add(WDE).setDateType();
		add(TEMP).tryToSetContentNull();
		addColumn(HS6_DSC);
		addColumn(HS4_COD);
		addColumn(HS5_COD);
		

		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
		
		/**
		 * Attaches the rule at any column except HS5_COD's, so HS5_COD never gets it.
		 */
		public void addNonEmptyRule(int index,CellVerifierRule rule)
            { 
  	       		if(index != getColumnIndex(HS5_COD))
  	                 addCellVerifierAtColumn(index,rule);
                 
           }	
    public void define_HistorizeModel(){    
      	define_Ht(HS4_TAB,HS4_TAB_EVENT);
      	define_Ht(HS5_TAB,HS5_TAB_EVENT);
      	define_Ht(KWD_HS6,KWD_HS6_EVENT);


   }

	public void define_ClientBusinessRule()
	{

		// WDE starts at the current date, and each DATA_VERIFY of WDE then runs the date rules for
		// the HS4 and HS5 tables.
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate date=new KR_HTSetDate(this,HS4_TAB,new DataField());
		de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);	
				
		KR_HTSetDate date1=new KR_HTSetDate(this,HS5_TAB,new DataField());
		de(WDE).addRule(date1,KernelEventConstants.DATA_VERIFY);
        de(TEMP).addRule(new R_GetTemp(this),KernelEventConstants.DATA_VERIFY);
	}

	
	public void defineDefaultVerifyRules()
	{
		super.defineDefaultVerifyRules();		
		// Applies only when the edited column is a key. WDE becomes the row's start time if that
		// is now or later, otherwise now; a start next month gives that date, a start yesterday
		// gives now.
		CellVerifierRule startDateChangedRule=new CellVerifierRule(){
			public void verify(Object value,RestrictedDataPage page,int i,int j)
			{
				TableRow r=page.get(i);
				Date now=new Date(System.currentTimeMillis());
				if(isKey(j))
				{
					if(r.getStartTime()!=null && (!r.getStartTime().before(now)))
						de(WDE).tryToSetContent(r.getStartTime());
					else
						de(WDE).tryToSetContent(now);


				}
	
			}		
		};
		// The loop runs through index getColumnCount(), one past the last column, so that index
		// gets the rule too.
		for(int j=0;j<getColumnCount()+1;j++)
		{			
			addCellVerifierAtColumn(j,startDateChangedRule);
		}
	doc = this;
	RowVerifierRule chkRefTableRule=new RowVerifierRule(){
		public void verify(RestrictedDataPage p,int i){		
		TableRow r=p.get(i);
		Date wde =new Date(System.currentTimeMillis());
		Date endDateHs4 = null;
		Date endDateHs5 = null;
		// This is the same working-date choice as in the cell rule, so both lookups below use the
		// date WDE was set to.
		if(r.getStartTime()!=null && (!r.getStartTime().before(wde)))
		  wde=r.getStartTime();
		HTVerifier verifier=HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
		
		// A missing HS4 code flags that cell and returns, so HS5 is not checked and the end time
		// is left alone.
		boolean found=verifier.contains(HS4_TAB,wde , new String[]{HS4_COD},new Object[]{r.get( getColumnIndex(HS4_COD))});
		if(!found)
			{
		 	p.getErrorContainer().setError(i,getColumnIndex(HS4_COD),"value not valid !");
		 	
		 	return;
			}
		
    	// Takes the first VALID_TO among the HS4 records at wde; contains has just confirmed that
    	// at least one exists.
    	endDateHs4 = (Date)verifier.find(HS4_TAB,wde,VALID_TO,HS4_COD,r.get( getColumnIndex(HS4_COD))).next();

		found=verifier.contains(HS5_TAB,wde , new String[]{HS5_COD},new Object[]{r.get( getColumnIndex(HS5_COD))});
		String s = (String) r.get(getColumnIndex(HS5_COD));
		// An empty HS5 code is accepted, but endDateHs5 stays null, so only the HS4 code limits
		// the end time below.
		if(s == null || s.equals("")){}
		else {
		        if(!found)
					{
			         p.getErrorContainer().setError(i,getColumnIndex(HS5_COD),"value not valid !");
			         
			     	}
				else 
					endDateHs5 = (Date)verifier.find(HS5_TAB,wde,VALID_TO,HS5_COD,r.get( getColumnIndex(HS5_COD))).next();
		     }	
		// Limit the row's end time to the earliest validity end of the referenced codes
		if(endDateHs4!= null || endDateHs5!= null) 
		{
			// The == test compares references. minDate returns the row's own end-time object when
			// it is earliest or tied, so the warning fires only when a code's end date wins. For
			// example, with no row end time, HS4 ending at D4 and HS5 ending later at D5, the end
			// time becomes D4.
			Date date = minDate(r.getEndTime(),minDate(endDateHs4,endDateHs5));			
			if(!(date==r.getEndTime())) {
				  r.setEndTime(date);
				  // The warning goes to column columnSize()+1, past the data columns, so it is
				  // tied to the row rather than to a cell.
				  p.getErrorContainer().setWarning(i,p.columnSize()+1,"End Time Changed  !");
			}
	   }  
   }
   };
	addRowVerifier(chkRefTableRule);	
		}
     /**
      * Returns date1 when the dates are equal. A null date is no limit.
      */
     public Date minDate(Date date1,Date date2)
     {
		// Traced: a null date1 with date2 X gives X; a null date2 gives date1; both null gives
		// null, so no end time is imposed.
		if(date2 == null || date1 != null && !date2.before(date1))	
			return date1;
		else 
		    return date2;		
     }
	/**
	 * After the base checks, builds a fresh event for each row of the restricted page and runs
	 * every registered row verifier on it, so the reference checks and end-time clipping cover the
	 * whole page.
	 */
	public void fireFinalVerify(){
		super.fireFinalVerify();
		RowVerifierRule[] rules = this.getRowVerifiers();
		RestrictedDataPage p=this.getRestrictedPage();
		for(int row=0;row<p.size();row++)
		{
			RowVerifierEvent ev=new RowVerifierEvent(this.getRestrictedPage(),row);
			for(int i=0;i<rules.length;i++)
				 rules[i].execute(ev);							
		}	

	
	}
}
