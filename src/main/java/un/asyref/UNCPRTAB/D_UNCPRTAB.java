/*
 * Editor document for UNCPRTAB, keyed by CPR_COD. Its ACT_COD and CP1_COD columns must name
 * entries of UN_ACT_TAB and UN_CP1_TAB that are valid on the row's working date.
 * define_HistorizeModel registers both tables, and the verify rules look codes up in them. A cell
 * rule on key columns moves WDE to the row's start or to now. A row rule checks both codes and
 * clips the row's end time to their VALID_TO dates. fireFinalVerify runs the row rules again over
 * every row.
 */
package un.asyref.UNCPRTAB;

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

public class D_UNCPRTAB extends D_HTE implements C_UNCPRTAB
{

	/**
	 * Set to this in defineDefaultVerifyRules, and the row rule passes it to the verifier factory,
	 * so it is null until that method has run.
	 */
	KDocument doc = null;
	public D_UNCPRTAB()
	{
		super("UNCPRTAB");
	}

	public void defineSharedEditor() {

		addKey(CPR_COD);
		add(WDE).setDateType();
		// TEMP starts empty, and R_GetTemp reads it whenever TEMP is verified.
		add(TEMP).tryToSetContentNull();
		addColumn(CPR_DSC);
		addColumn(ACT_COD);
		addColumn(CPR_DEL);
		addColumn(CP1_COD);

		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));

	}

	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		// the ACT_COD and CP1_COD columns may stay empty
		if (index == getColumnIndex(ACT_COD))
			return;
		if (index == getColumnIndex(CP1_COD))
			return;

		addCellVerifierAtColumn(index,rule);
	}


	public void define_HistorizeModel() {

		define_Ht(ACT_TAB, ACT_TAB_EVENT);
		define_Ht(CP1_TAB, CP1_TAB_EVENT);
	}

	public void define_ClientBusinessRule() {

		// WDE starts at the current date; the rules below attach to its DATA_VERIFY event, one
		// KR_HTSetDate per linked table.
		de(WDE).tryToSetContent(new Date());
		KR_HTSetDate rule1 = new KR_HTSetDate(this,ACT_TAB,
				new DataField());
		this.de(WDE).addRule(rule1,KernelEventConstants.DATA_VERIFY);

		KR_HTSetDate rule2 = new KR_HTSetDate(this,CP1_TAB,
				new DataField());
		this.de(WDE).addRule(rule2,KernelEventConstants.DATA_VERIFY);
		// On TEMP verification, R_GetTemp may rebuild CPR_COD from CP1_COD and TEMP.
		this.de(TEMP).addRule(new R_GetTemp(this),KernelEventConstants.DATA_VERIFY);
	}

	/***********************************************************************************
	 * SET THE WORKING DATE FROM THE START TIME OF THE ROW WHEN A KEY CELL CHANGES
	 ***********************************************************************************/
	@Override
	public void defineDefaultVerifyRules()
	{
		super.defineDefaultVerifyRules();

		// Only key columns act: WDE becomes the row's start time when that is now or later,
		// otherwise now. A start of tomorrow gives tomorrow; a past or null start gives now.
		CellVerifierRule startDateChangedRule = new CellVerifierRule()
		{
			public void verify(Object value, RestrictedDataPage page,
					int row, int column)
			{

				TableRow r = page.get(row);
				Date now = new Date(System.currentTimeMillis());

				if(isKey(column))
				{
					if(r.getStartTime() != null && !r.getStartTime().before(now))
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
		// Indexes 0 through getColumnCount() inclusive get the rule.
		for (int j = 0; j < getColumnCount()+1; j++)
		{
			addCellVerifierAtColumn(j,startDateChangedRule);
		}

		doc = this;

		RowVerifierRule chkRefTableRule = new RowVerifierRule()
		{

			public void verify(RestrictedDataPage page, int row) 
			{
				TableRow r = page.get(row);
				Date wde = new Date(System.currentTimeMillis());
				Date endDateAct =null;
				Date endDateCp1 =null;
				boolean found ;


				// The working date is the start time if it is not before now, otherwise now; codes
				// are looked up as valid on that date.
				if(r.getStartTime() != null && !r.getStartTime().before(wde))
				{
					wde = r.getStartTime();
				}

				HTVerifier verifier = 
					HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				found =  verifier.contains(ACT_TAB,wde, new String[]{ACT_COD},new Object[]{ r.get(getColumnIndex(ACT_COD))});
				// An empty ACT_COD is skipped and sets no end limit. An unknown one marks the cell
				// and stops, so CP1_COD is not checked and the end time is left alone.
				String s = (String)r.get(getColumnIndex(ACT_COD));
				if(s == null || "".equals(s)) {
				} else 
				{
					if(!found)
					{
						page.getErrorContainer().setError(row, getColumnIndex(ACT_COD), "value not valid !");
						return;
					}
					else
					{
						// Takes the first VALID_TO of the matching UN_ACT_TAB entry on the working
						// date.
						endDateAct=(Date)verifier.find(ACT_TAB,wde,VALID_TO, ACT_COD,r.get(getColumnIndex(ACT_COD))).next();

					}
				}

				found =  verifier.contains(CP1_TAB,wde, new String[]{CP1_COD},new Object[]{ r.get(getColumnIndex(CP1_COD))});
				String s1 = (String)r.get(getColumnIndex(CP1_COD));
				if(s1 == null || "".equals(s1)) {
				} else 
				{
					if(!found)
					{
						// No return here, but endDateCp1 stays null, so only the ACT code
						// clips the end time.
						page.getErrorContainer().setError(row, getColumnIndex(CP1_COD), "value not valid !");
					}
					else
					{
						endDateCp1=(Date)verifier.find(CP1_TAB,wde,VALID_TO, CP1_COD,r.get(getColumnIndex(CP1_COD))).next();
					}
				}

				// The end time is clipped by each code that was found. Two empty codes mean no
				// clipping.
				if(endDateCp1 != null || endDateAct != null )
				{
					// Earliest of row end, ACT valid-to and CP1 valid-to. With an end of 31 Dec
					// and valid-to dates of 30 Jun and 30 Sep, the end becomes 30 Jun.
					Date date = minDate(r.getEndTime(),minDate(endDateAct,endDateCp1));
					if(date!=r.getEndTime())
					{
						r.setEndTime(date);
						// The warning is placed at column columnSize()+1 rather than on a code
						// cell.
						page.getErrorContainer().setWarning(row, page.columnSize() + 1,
						"End Time Changed  !");
					}
				}
			}			
		};
		addRowVerifier(chkRefTableRule);

	}

	/**
	 * Returns the earlier date, date1 on equal dates; a null date is no limit.
	 */
	public Date minDate(Date date1, Date date2)
	{
		if(date2 == null || date1 != null && !date2.before(date1))
			return date1;
		else
			return date2;
	}
	public void fireFinalVerify()
	{
		// After the base final verify, every registered row rule runs on each row of the
		// restricted page, so codes are rechecked and end times clipped at final verification.
		super.fireFinalVerify();
		RowVerifierRule rowVerifiers[] = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();
		for(int row = 0; row < p.size(); row++)
		{
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),row);
			for(int i = 0; i < rowVerifiers.length; i++)
			{
				rowVerifiers[i].execute(ev);
			}

		}

	}

}
