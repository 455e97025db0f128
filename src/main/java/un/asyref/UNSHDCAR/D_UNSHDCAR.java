/*
 * Edits the UN_SHD_CAR table, which pairs a shed code with a carrier code as a two-part key. It
 * checks each pair against the UN_CAR_TAB and UN_SHD_TAB tables registered with define_Ht. A cell
 * rule resets the WDE date field to the row's start time or now whenever a key cell is verified. A
 * row rule looks up both codes as of that same date and marks unknown codes as errors. It also
 * pulls the row's end time back to the earliest VALID_TO of the two referenced codes.
 * fireFinalVerify reruns every row rule over the whole page after the inherited final check.
 */
package un.asyref.UNSHDCAR;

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

public class D_UNSHDCAR extends D_HTE implements C_UNSHDCAR{
	/**
	 * Reference to this document for the anonymous row rule's verifier lookup; stays null until
	 * defineDefaultVerifyRules runs.
	 */
	KDocument doc = null;
	//   Constructor
	public D_UNSHDCAR() {
		super("UN_SHD_CAR");
	}
	public void defineSharedEditor() {
		addKey(SHD_COD);
		addKey(CAR_COD);
		// WDE is added through add rather than addKey, so it is not part of the key; it holds the
		// date the key checks use.
		add(WDE).setDateType();
		// restrictions
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	public void define_HistorizeModel(){
		// Registers the two reference tables the row rule checks against, each with its event
		// name.
		define_Ht(CAR_TAB, CAR_TAB_EVENT);
		define_Ht(SHD_TAB, SHD_TAB_EVENT);
	}
	public void define_ClientBusinessRule(){
		// WDE starts at the current date; one KR_HTSetDate rule per reference table then fires on
		// each DATA_VERIFY of WDE.
		de(WDE).tryToSetContent(new java.util.Date());
		KR_HTSetDate ruleDate_CAR = new KR_HTSetDate(this,CAR_TAB,new DataField());
		de(WDE).addRule(ruleDate_CAR,KernelEventConstants.DATA_VERIFY);
		KR_HTSetDate ruleDate_SHD = new KR_HTSetDate(this,SHD_TAB,new DataField());
		de(WDE).addRule(ruleDate_SHD,KernelEventConstants.DATA_VERIFY);
	}
	public void defineDefaultVerifyRules(){
		super.defineDefaultVerifyRules();
		CellVerifierRule startDateChangedRule = new CellVerifierRule()
		{
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				TableRow r = page.get(row);
				java.util.Date now = new java.util.Date(System.currentTimeMillis());
				if (isKey(column)){
					// A start time at or after now wins, so a future-dated row is checked as of
					// its start; a past or null start uses now. Example: a start next week gives
					// WDE that date, a start last year gives now.
					if (r.getStartTime()!=null && r.getStartTime().before(now)==false)
						de(WDE).tryToSetContent(r.getStartTime());
					else
						de(WDE).tryToSetContent(now);
				}
			}
		};
		// The bound reaches getColumnCount(), one past the last column index, so the rule is
		// attached at that extra index too.
		for (int j = 0; j < getColumnCount() +1; j++)
			addCellVerifierAtColumn(j, startDateChangedRule);
		// Must be set before the row rule can run, since the rule reads doc to get its verifier.
		doc = this;
		RowVerifierRule chkRefTableRule = new RowVerifierRule()
		{
			public void verify(RestrictedDataPage page, int row)
			{
				TableRow r = page.get(row);
				java.util.Date wde = new java.util.Date(System.currentTimeMillis());
				java.util.Date endDateCar = null, endDateShd = null;
				// Same date choice as the cell rule: the later of now and the start time, with now
				// when the start is null.
				if (r.getStartTime()!=null && r.getStartTime().before(wde)==false)
					wde = r.getStartTime();
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// An unknown carrier code as of wde marks CAR_COD as an error and returns, so the
				// shed code is not checked.
				boolean found =  verifier.contains(CAR_TAB,wde,new String[]{CAR_COD},new Object[]{r.get(getColumnIndex("CAR_COD"))});
				if(!found) {
					page.getErrorContainer().setError(row, getColumnIndex("CAR_COD"),"value not valid !");
					return;
				}else {
					// Takes the VALID_TO of the first matching carrier entry; null means the code
					// has no end date.
					endDateCar= (java.util.Date)verifier.find(CAR_TAB,wde,"VALID_TO", CAR_COD,r.get(getColumnIndex("CAR_COD"))).next(); // fin date du code verifie
				}
				found =  verifier.contains(SHD_TAB,wde,new String[]{SHD_COD},new Object[]{r.get(getColumnIndex("SHD_COD"))});
				if(!found) {
					page.getErrorContainer().setError(row, getColumnIndex("SHD_COD"),"value not valid !");
					return;
				}else {
					endDateShd= (java.util.Date)verifier.find(SHD_TAB,wde,"VALID_TO", SHD_COD,r.get(getColumnIndex("SHD_COD"))).next(); // fin date du code verifie
				}
				// If both VALID_TOs are null the end time is kept.
				if(endDateCar!= null || endDateShd != null ) {
					// Example: end time in June, carrier VALID_TO in March, shed VALID_TO null.
					// minDate(March, null) gives March, then minDate(June, March) gives March, so
					// the end time becomes March and a warning is set.
					java.util.Date dt = minDate(r.getEndTime(), minDate(endDateCar,endDateShd));
					// Identity test: minDate returns one of its arguments, so any other object
					// means a reference date won. Equal dates do not, since a tie returns the
					// first argument.
					if( dt != r.getEndTime()) {
						r.setEndTime(dt);
						// The warning is placed at column index columnSize()+1, beyond the data
						// columns.
						page.getErrorContainer().setWarning(row, page.columnSize()+1,"End Time Changed  !");
					}
				}
			}
		};
		addRowVerifier(chkRefTableRule);
	}
	/**
	 * Earlier of two dates, date1 on a tie; a null date is no limit.
	 */
	public java.util.Date minDate(java.util.Date date1,java.util.Date date2) {
		// Both null gives null; a null date1 with a set date2 gives date2.
		return (date2 == null || date1 != null && !date2.before(date1)) ? date1:date2;
	}
	public void fireFinalVerify()
	{
		// After the inherited page check, every registered row verifier is executed on every row
		// of the restricted page.
		super.fireFinalVerify(); // valider entire page
		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();
		for (int row = 0; row < p.size(); row++)
		{
			// A fresh event is built for each row, and each rule runs on it.
			RowVerifierEvent event = new RowVerifierEvent(getRestrictedPage(), row);
			for (int i = 0; i < rules.length; i++)
				rules[i].execute(event);
		}
	}
}
