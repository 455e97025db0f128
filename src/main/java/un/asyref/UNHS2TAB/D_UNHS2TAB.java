/*
 * Defines a historized chapter-table editor keyed by HS2_COD, with a WDE working-date field, whose
 * rows are checked against the section and national-note tables. Editing a key cell moves WDE to
 * the row's start time when that start is not in the past. The row verifier checks the section
 * code, and a non-blank national note, as of that date. It flags unknown codes and pulls the row's
 * end back to the earliest VALID_TO found, and fireFinalVerify reruns it on every row.
 */
package un.asyref.UNHS2TAB;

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

public class D_UNHS2TAB extends D_HTE implements C_UNHS2TAB
{
	/**
	 * Set to this inside defineDefaultVerifyRules before the row rule exists; the rule hands it to
	 * the verifier factory.
	 */
	KDocument doc = null;
	
	public D_UNHS2TAB()
	{
		super(HS2_TAB);
	}
	
	@Override
	public void defineSharedEditor()
	{
		addKey(HS2_COD);
		add("WDE").setDateType();
		
		addColumn(HS2_DSC);
		addColumn(HS1_COD);
		addColumn(HS2_TXT);
		addColumn(NOT_COD);
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this)); 
	}
	
	@Override
	public void addNonEmptyRule(int index, CellVerifierRule rule)
	{
		// HS2_TXT and NOT_COD never get the non-empty rule, so both may stay blank; the row
		// verifier skips a blank NOT_COD.
		if(index != getColumnIndex(HS2_TXT)
			&& index != getColumnIndex(NOT_COD))
				addCellVerifierAtColumn(index, rule);
	}
	
	@Override
	public void define_HistorizeModel()
	{
		define_Ht(HS1_TAB, HS1_TAB_EVENT);
		define_Ht(NOT_TAB, NOT_TAB_EVENT);
	}
	
	@Override
	public void define_ClientBusinessRule()
	{		
		// set current date on "WDE" field
		de(WDE).tryToSetContent( new Date() );
		
		KR_HTSetDate date;
		
		date = new KR_HTSetDate(this,HS1_TAB,new DataField());
	  	de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
	  	
	  	date = new KR_HTSetDate(this,NOT_TAB,new DataField());
	  	de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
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
				
				// Example: a start time of tomorrow makes WDE tomorrow; a past or missing start
				// makes it now.
				if( isKey(column) )
				{
					if( r.getStartTime()!=null && !r.getStartTime().before(now))
						de(WDE).tryToSetContent(r.getStartTime());
					else
						de(WDE).tryToSetContent(now);
				}
				
			}
        };
        // Indexes 0 through getColumnCount() inclusive get the rule, one more than the column
        // count.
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
				Date endDateHs1 = null;
				Date endDateNot = null;
				
				// A future start replaces now as the lookup date.
				if( r.getStartTime()!=null && !r.getStartTime().before(wde))
					wde = r.getStartTime();
				
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				
				/* Verify HS1_Cod */
				boolean found=verifier.contains(HS1_TAB, wde, new String[]{HS1_COD}, new Object[]{r.get(getColumnIndex(HS1_COD))});
				// An unknown section code ends the check here, so neither the note code nor the
				// end time is looked at.
				if(!found)
				{
					page.getErrorContainer().setError(row, getColumnIndex(HS1_COD), "value not valid !");
					return;
				}
				else
				{
					endDateHs1 =(Date) verifier.find(HS1_TAB, wde, VALID_TO, HS1_COD, r.get(getColumnIndex(HS1_COD))).next();
				}
				
				
				/* Verify Not_Cod */
				found=verifier.contains(NOT_TAB, wde, new String[]{NOT_COD}, new Object[]{r.get(getColumnIndex(NOT_COD))});
				// A blank NOT_COD skips its check and leaves endDateNot null, so only the HS1 code caps
				// the end time.
				String s = (String) r.get(getColumnIndex(NOT_COD));
				if(s!= null && !"".equals(s))
				{
					if(!found)
					{
						page.getErrorContainer().setError(row, getColumnIndex(NOT_COD), "value not valid !");
					}
					else
					{
						endDateNot =(Date) verifier.find(NOT_TAB, wde, VALID_TO, NOT_COD, r.get(getColumnIndex(NOT_COD))).next();
					}
				
				}
				
				/* Check if the record can go to his endDate */
				if(endDateNot == null && endDateHs1 == null )
				{
					return;
				}
					
				// Example: with no note end, the inner call returns the section end. If that is
				// before the row end, or the row has no end, the outer call returns it and the row
				// is trimmed.
				Date date = minDate(r.getEndTime(), minDate(endDateNot, endDateHs1));
				// minDate returns the row's own object when its end is earliest; any
				// other result counts as a change.
				if(date != r.getEndTime())
				{
					r.setEndTime(date);
					// The warning goes to column columnSize()+1, past the data columns.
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
		// A null date2 returns date1, a null date1 returns date2, and a tie returns date1.
		if(date2 == null || date1 != null && !date2.before(date1))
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
		// Runs after the superclass's final check, applying every row verifier, including the
		// reference check, to each row.
		for(int row = 0; row < p.size(); row++)
		{
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
			for(int i = 0; i < rules.length; i++)
				rules[i].execute(ev);
		}
	}
	
}
