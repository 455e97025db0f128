/*
 * Defines a historized sub-chapter table editor keyed by HS3_COD whose rows must name a chapter
 * code valid in the chapter table. Key edits move WDE to a row start that is not in the past. The
 * row verifier looks up HS2_COD as of that date, flags an unknown code, and pulls the row's end
 * back to the chapter's VALID_TO. A TEMP field, verified through R_GetTemp, builds the sub-chapter
 * code from the chapter code, and fireFinalVerify reruns the row verifiers on every row.
 */
package un.asyref.UNHS3TAB;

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

public class D_UNHS3TAB extends D_HTE implements C_UNHS3TAB
{

	/**
	 * Assigned this in defineDefaultVerifyRules; the row rule uses it to get its verifier.
	 */
	KDocument doc = null;
	public D_UNHS3TAB()
	{
		super(HS3_TAB);
	}
	
	@Override
	public void defineSharedEditor()
	{
		addKey(HS3_COD);
		add("WDE").setDateType();
		// TEMP starts empty, so R_GetTemp builds nothing until a suffix is entered.
		add(TEMP).tryToSetContentNull();
		
		addColumn(HS3_DSC);
		addColumn(HS2_COD);
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	
	@Override
	public void define_HistorizeModel()
	{
		define_Ht(HS2_TAB, HS2_TAB_EVENT);
	}
	
	@Override
	public void define_ClientBusinessRule()
	{		
		// set current date on "WDE" field
		de(WDE).tryToSetContent( new Date() );
		
		KR_HTSetDate date;
		
	  	date = new KR_HTSetDate(this,HS2_TAB,new DataField());
	  	de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
	  	
	  	// R_GetTemp runs when TEMP is verified, writing the combined code into the form's HS3_COD.
	  	de(TEMP).addRule(new R_GetTemp(this), KernelEventConstants.DATA_VERIFY);
	}

	@Override	
	public void defineDefaultVerifyRules()
	{
		super.defineDefaultVerifyRules();
		
		/*
		 * Change Start Date when changing value in a field
		 */
		CellVerifierRule startDateChangedRule = new CellVerifierRule()
        {
			@Override
			public void verify(Object toVerify, RestrictedDataPage page, int row, int column)
			{
				TableRow r = page.get(row);
				Date now = new Date(System.currentTimeMillis());
				
				if( isKey(column) )
				{
					if( r.getStartTime()!=null && !r.getStartTime().before(now))
						de(WDE).tryToSetContent(r.getStartTime());
					else
						de(WDE).tryToSetContent(now);
				}
				
			}
        };
        // Covers indexes 0 through getColumnCount(), one past the last column.
        for(int j=0;j<getColumnCount()+1;j++)
        	addCellVerifierAtColumn(j, startDateChangedRule);
        
        /*
         * Check Ref Table 
         */
        doc = this;
		final RowVerifierRule chkRefTableRule = new RowVerifierRule(){
			@Override
			public void verify(RestrictedDataPage page, int row){
				
				TableRow r = page.get(row);
				Date wde = new Date(System.currentTimeMillis());
				Date endDateHs2 = null;
				
				// Lookups use the row start if it is now or later, otherwise the current time.
				if( r.getStartTime()!=null && !r.getStartTime().before(wde))
					wde = r.getStartTime();
				
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				
				/* Verify HS2_Cod */
				boolean found=verifier.contains(HS2_TAB, wde, new String[]{HS2_COD}, new Object[]{r.get(getColumnIndex(HS2_COD))});
				if(!found)
				{
					page.getErrorContainer().setError(row, getColumnIndex(HS2_COD), "value not valid !");
					// An unknown chapter code stops the row check with no end-time change.
					return;
				}
				else
				{
					endDateHs2 =(Date) verifier.find(HS2_TAB, wde, VALID_TO, HS2_COD, r.get(getColumnIndex(HS2_COD))).next();
				}
				
				/* Check if the record can go to his endDate */
				if(endDateHs2 == null)
				{
					// A null VALID_TO leaves the row end as is.
					return;
				}
				// Example: if the chapter ends before the row end, or the row has no end, minDate
				// returns the chapter end and the row is trimmed with a warning.
				Date date = minDate(r.getEndTime(), endDateHs2);
				// Identity test: a row end that is not later keeps the same object.
				if(date != r.getEndTime())
				{
					r.setEndTime(date);
					page.getErrorContainer().setWarning(row, page.columnSize()+1, "End Time Changed  !");
				}
			}
		};
		addRowVerifier(chkRefTableRule);
	}
	
	
	/**
	 * 
	 * @param date1
	 * @param date2
	 * @return the minimum of two dates
	 */
	public Date minDate(Date date1, Date date2)
	{
		// A null date1 (no end) gives date2; on a tie date1 is returned.
		if(date1 != null && !date2.before(date1))
			return date1;
		else 
			return date2;
	}
	
	@Override
	public void fireFinalVerify()
	{
		super.fireFinalVerify();
		/*
		 * Compute Final verification
		 */
		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();
		// Each row gets every row verifier after the superclass's final check.
		for(int row = 0; row < p.size(); row++)
		{
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
			for(int i = 0; i < rules.length; i++)
				rules[i].execute(ev);
		}
	}
	
}
