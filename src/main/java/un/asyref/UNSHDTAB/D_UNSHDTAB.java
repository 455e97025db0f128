/*
 * Edits the historized shed table, keyed on shed code and customs office, with name, address,
 * contact and public-flag columns and a WDE working date. define_HistorizeModel registers five
 * linked tables and events. The client rule hooks a date rule on CUO_TAB to WDE, and
 * defineDefaultVerifyRules adds a cell rule that moves WDE to a key-edited row's future start.
 * This class adds no row verifier of its own; fireFinalVerify runs whichever are registered over
 * every row.
 */
package un.asyref.UNSHDTAB;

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
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTSetDate;

public class D_UNSHDTAB extends D_HTE implements C_UNSHDTAB{
	private static final long serialVersionUID = 1L;
	KDocument doc=null;
	public D_UNSHDTAB() {	
		super("UN_SHD_TAB");
		
	}
	
	public void defineSharedEditor() {
		addKey(SHD_COD);
		addKey(SHD_CUO);
		addColumn(SHD_NAM);
		addColumn(SHD_NAM2);
		addColumn(SHD_NAM3);
		addColumn(SHD_ADR);
		addColumn(SHD_AD2);
		addColumn(SHD_AD3);
		addColumn(SHD_AD4);
		addColumn(SHD_TEL);
		addColumn(SHD_FAX);
		addColumn(SHD_TLX);
		addColumn(SHD_PUB);
		add(WDE).setDateType();
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));


	
	}
	
	public void addNonEmptyRule(int index,CellVerifierRule rule)
	{ // no restriction on no key columns 
		if (!(index==getColumnIndex(SHD_NAM)||
			index==getColumnIndex(SHD_NAM2)||
			index==getColumnIndex(SHD_NAM3) ||
			index==getColumnIndex(SHD_AD2)||
			index==getColumnIndex(SHD_AD3) ||
			index==getColumnIndex(SHD_AD4)||
			index==getColumnIndex(SHD_TEL)||
			index==getColumnIndex(SHD_FAX)||
			index==getColumnIndex(SHD_TLX)))
		this.addCellVerifierAtColumn(index,rule);
	}
	
	/**
	 * Each call pairs a linked table name with its event name; five tables are tied to this
	 * editor.
	 */
	public void define_HistorizeModel() {
		define_Ht(COF_SHD, COF_SHD_EVENT);
		define_Ht(SHD_CAR, SHD_CAR_EVENT);
		define_Ht(SHD_CMP, SHD_CMP_EVENT);
		define_Ht(SHD_DEC, SHD_DEC_EVENT);
		define_Ht(CUO_TAB, CUO_TAB_EVENT);
		

	}
	
	public void define_ClientBusinessRule()
	{	
		
		de(WDE).tryToSetContent(new Date());
		// Unlike the declarant editor, the date rule here is built on the customs office table,
		// not the shed table.
		KR_HTSetDate date=new KR_HTSetDate(this,CUO_TAB,new DataField());
		de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
	}
	
	public void defineDefaultVerifyRules()  
	 { 
	  
	      super.defineDefaultVerifyRules(); 
		  
	      
	      
	     	// A key edit sets WDE to the row start when it is now or later, otherwise to the
	     	// current time; a null start also gives now.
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
	 
	      for (int j = 0; j < (this.getColumnCount() + 1); j++) 
	      { 
	       this.addCellVerifierAtColumn(j,startDateChangedRule); 
	      } 
	      this.doc=this;
	      
	 }
	 
	/**
	 * A null date1 (no end) gives date2. Ties return date1.
	 */
	public Date minDate(Date date1,Date date2){
		
		
		if(date1 != null && !date2.before(date1))
		return date1;
		else
		{
			return date2;
		}
	}
	/**
	 * Runs the parent's final checks, then each registered row verifier once per row of the
	 * restricted page, building a fresh event for each row.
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
