/*
 * Edits UN_RAT_TAB rows keyed by currency code and checks them against the historized currency
 * table UN_CUR_TAB. Editing a key cell moves the WDE date to the row's start time or to now. Each
 * row verifier looks up the currency at that date, flags unknown codes, and pulls the row's end
 * time back to the currency's VALID_TO when that comes first. fireFinalVerify runs the row checks
 * again on every row.
 */
package un.asyref.UNRATTAB;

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

public class D_UNRATTAB extends D_HTE implements C_UNRATTAB{
    /**
     * Set to this editor in defineDefaultVerifyRules; the row rule passes it to the HTVerifier
     * factory.
     */
    KDocument doc= null;
    public D_UNRATTAB(){
    	super("UN_RAT_TAB");
	 }

    public void defineSharedEditor(){
		addKey(CUR_COD);
		add(WDE).setDateType();

		addColumn(CUR_REF);
		addColumn(RAT_EXC);
			
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
    
    public void define_HistorizeModel() {
		// Links the historized model to UN_CUR_TAB under the CUR_TAB_EVENT name.
		define_Ht(CUR_TAB, CUR_TAB_EVENT);
	}

	public void define_ClientBusinessRule() {
		// WDE starts at the current date and time, before any key cell has been edited.
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate date = new KR_HTSetDate(this,CUR_TAB,new DataField());
		de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
	}
	public void defineDefaultVerifyRules() {
	       super.defineDefaultVerifyRules();
			
			
			  CellVerifierRule startDateChangedRule = new CellVerifierRule() {
				  public void verify(Object value,RestrictedDataPage page,int
				  row,int column) { TableRow r= page.get(row); Date now= new
				  Date(System.currentTimeMillis());
				 
				  if(D_UNRATTAB.this.isKey(column)) {
					  
					  // A start at or after now wins; a null or past start falls back to now. For
					  // example, a row starting next month sets WDE to that start, and one that
					  // started last year sets it to now.
					  if(r.getStartTime()!=null && !r.getStartTime().before(now)) { 
						  D_UNRATTAB.this.de(WDE).tryToSetContent(r.getStartTime());
						  
						  }
					  else{
						  
							  D_UNRATTAB.this.de(WDE).tryToSetContent(now);
                               
							  }
					  
				  }
				  
				  } }; for(int j = 0;j < getColumnCount()+1;j ++)
				  addCellVerifierAtColumn(j,startDateChangedRule);

			  
			  
  			  doc = this;

		      RowVerifierRule chkRefTableRule = new RowVerifierRule() {
		      public void verify(RestrictedDataPage page, int row) {
		    	  TableRow r = page.get(row);
		    	  Date wde = new Date(System.currentTimeMillis());
		    	  Date endDate = null;
		    	  // This is the same date choice as the cell rule: the later of now and the row's
		    	  // start, where a null start means now.
		    	  if(r.getStartTime()!=null && !r.getStartTime().before(wde))
		    		  wde = r.getStartTime();
		    		  
		    	  HTVerifier verifier=HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
		    	  boolean found=verifier.contains(CUR_TAB,wde,new String[]{"CUR_COD"},new Object[]{r.get(D_UNRATTAB.this.getColumnIndex(CUR_COD))});

		    	  
		    	  if(!found) {
		    		  
		    		  page.getErrorContainer().setError(row,D_UNRATTAB.this.getColumnIndex(CUR_COD),"value not valid !");
		    		  
		    		  return ;
		    	  }
		    	  
		    	  // End Date test
				  endDate=(Date) verifier.find(CUR_TAB,wde,VALID_TO,"CUR_COD",
						  									r.get(D_UNRATTAB.this.getColumnIndex(CUR_COD))).next();
				  
				  if(endDate!=null){
					  Date date=D_UNRATTAB.this.minDate(r.getEndTime(),endDate);
					  // minDate returns one of its two arguments, so comparing references shows
					  // whether the table's VALID_TO was taken, because it is earlier or because
					  // the row had no end time.
					  if(date!=r.getEndTime())
					  {
						  r.setEndTime(date);
						  page.getErrorContainer().setWarning(row , page.columnSize()+1,"End Time Changed  !");
					  }
					  
				  }
		    	  
		    	  		    	  
		          }
		      };
		      addRowVerifier(chkRefTableRule);
	    }
	 
	/**
	 * Returns the earlier date, date1 on a tie, and date2 when date1 is null. For example, day 10
	 * and day 5 give day 5, because date2.before(date1) is true.
	 */
	public Date minDate(Date date1,Date date2){

		if(date1 != null && !date2.before(date1))
			return date1;
		else
			return date2;

	}
	 public void fireFinalVerify() {
	    	super.fireFinalVerify();
	    	// re-run every row verifier on each row of the page
	    	RowVerifierRule[] rules=getRowVerifiers();
	    	RestrictedDataPage p= getRestrictedPage();
	    	for(int row=0;row<p.size();row++){
		    	RowVerifierEvent ev= new RowVerifierEvent(getRestrictedPage(),row);
		    	for(int i=0;i<rules.length;i++) rules[i].execute(ev);

	    	}
	    }; 
	 
	
}
