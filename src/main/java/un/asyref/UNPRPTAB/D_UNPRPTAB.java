package un.asyref.UNPRPTAB;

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

/**
 * Editor for UN_PRP_TAB rows keyed by company code. Each row is checked on the server against the
 * company as it stands at the row's date.
 */
public class D_UNPRPTAB extends D_HTE implements C_UNPRPTAB {

	
	KDocument doc= null;
	public D_UNPRPTAB() {
		super("UN_PRP_TAB");
	}

	public void define_DataModel() {
		add(CMP_COD);

	}
	public void defineSharedEditor() {
		addKey(CMP_COD);
		add(WDE).setDateType();

		addColumn(CMP_NAM);
		addColumn(PRP_NAM);
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}

	public void define_HistorizeModel() {
	}

	public void define_ClientBusinessRule() {
		// WDE starts at today and stays there until a key cell is edited.
		de(WDE).tryToSetContent(new Date());

	}
	public void defineDefaultVerifyRules() {
	       super.defineDefaultVerifyRules();
			
			
			  // On a key cell edit, WDE becomes the row's start time if that is not in the past,
			  // else now. A row that starts later is then checked against the company as it will
			  // be on that day.
			  CellVerifierRule startDateChangedRule = new CellVerifierRule() {
				  public void verify(Object value,RestrictedDataPage page,int
				  row,int column) { TableRow r= page.get(row); Date now= new
				  Date(System.currentTimeMillis());
				 
				  if(D_UNPRPTAB.this.isKey(column)) {
					  
					  if(r.getStartTime()!=null && !r.getStartTime().before(now)) { 
						  D_UNPRPTAB.this.de(WDE).tryToSetContent(r.getStartTime());
						  }
					  else{
						  
							  D_UNPRPTAB.this.de(WDE).tryToSetContent(now);
							  }
					  
				  }
				  
				  } }; for(int j = 0;j < getColumnCount()+1;j ++)
				  addCellVerifierAtColumn(j,startDateChangedRule);

			  
			  
  			  // The row rule below calls the server through doc, so doc must be set before that rule
  			  // runs.
  			  doc = this;

		      RowVerifierRule chkRefTableRule = new RowVerifierRule() {
		      public void verify(RestrictedDataPage page, int row) {
		    	  TableRow r = page.get(row);
		    	  Date wde = new Date(System.currentTimeMillis());
		    	  if(r.getStartTime()!=null && !r.getStartTime().before(wde))
		    		  wde = r.getStartTime();
		    		  
				  DataSet source = new DataSet();
				  source.add("COD");
				  source.de("COD").tryToSetContent(r.get(D_UNPRPTAB.this.getColumnIndex(CMP_COD)));
				  
				  source.add("DAT");
				  // The date sent is the row's own date, wde.
				  source.de("DAT").tryToSetContent(wde);
				  
				  // A blank code is reported on the code cell without calling the server.
				  if(source.de("COD").getString("").equals("")) {
		    		  
					  page.getErrorContainer().setError(row,D_UNPRPTAB.this.getColumnIndex(CMP_COD),"Company code blank");
		    		  
		    		  return ;
		    	  }
				  // ask the server whether the company code exists and is active
				  TransactionEvent te = doc.applyMiddleEvent(CMP_CHK, source);
				  // With a result, a missing NAM means an unknown code, and a missing or false STA
				  // means a suspended company. An exception or a null result is reported as a
				  // system error.
				  if(te.getException()==null && te.getResult()!=null) {
					  
					  
					  if( te.getResult().de("NAM")==null) {
						  page.getErrorContainer().setError(row,D_UNPRPTAB.this.getColumnIndex(CMP_COD),"Company code incorrect");
					  	return;
					  }
					  else
						  if(te.getResult().de("STA")==null || !te.getResult().de("STA").getBoolean(false)){
							  page.getErrorContainer().setError(row,D_UNPRPTAB.this.getColumnIndex(CMP_COD),"Company is suspended"); 
						  	return ;
		 				  }
					 
				  }
				  else
					  page.getErrorContainer().setError(row,D_UNPRPTAB.this.getColumnIndex(CMP_COD),"System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
		    		 		    	  
		          }
		      };
		      addRowVerifier(chkRefTableRule);
	    }
	 
	/**
	 * Returns the earlier date; equal dates return date1. A null date1 gives date2.
	 */
	public Date minDate(Date date1,Date date2){

		if(date1 != null && !date2.before(date1))
			return date1;
		else
			return date2;

	}
	 /**
	  * At final verify every row on the page is checked again, not only the rows that were edited.
	  */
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
