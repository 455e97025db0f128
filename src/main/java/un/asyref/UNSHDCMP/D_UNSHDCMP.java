/*
 * Edits the UN_SHD_CMP table, which pairs a shed code with a company code as a two-part key. Only
 * the shed table is registered with define_Ht and looked up through the HTVerifier. The company
 * code is instead sent through applyMiddleEvent as a CMP_CHK event and judged by the reply's NAM
 * and STA fields. As in the carrier version, a cell rule sets WDE from the start time or now when
 * a key cell is verified. The row rule checks as of the later of now and the start time and may
 * shorten the end time to the shed's VALID_TO. fireFinalVerify reruns the row rules on every row.
 */
package un.asyref.UNSHDCMP;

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

public class D_UNSHDCMP extends D_HTE implements C_UNSHDCMP{
	/**
	 * Reference to this document, set in defineDefaultVerifyRules; the row rule uses it for the
	 * verifier and for applyMiddleEvent.
	 */
	KDocument doc = null ;
	//   Constructor
	public D_UNSHDCMP() {
		super("UN_SHD_CMP");
	}
	public void defineSharedEditor() {
		addKey(SHD_COD);
		addKey(CMP_COD);
		add(WDE).setDateType();
		// restrictions
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	public void define_HistorizeModel(){
		// Only the shed table is registered here; the company is checked through the CMP_CHK event
		// instead.
		define_Ht(SHD_TAB, SHD_TAB_EVENT);
	}
	public void define_ClientBusinessRule(){
		// WDE starts at the current date, and a KR_HTSetDate rule for the shed table runs on each
		// DATA_VERIFY of WDE.
		de(WDE).tryToSetContent(new java.util.Date());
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
					// A start at or after now is used, otherwise now; a null start also gives now.
					if (r.getStartTime()!=null && r.getStartTime().before(now)==false)
						de(WDE).tryToSetContent(r.getStartTime());
					else
						de(WDE).tryToSetContent(now);
				}
			}
		};
		// The bound includes index getColumnCount(), one past the last column.
		for (int j = 0; j < getColumnCount() +1; j++)
			addCellVerifierAtColumn(j, startDateChangedRule);
		doc = this;
		RowVerifierRule chkRefTableRule = new RowVerifierRule()
		{
			public void verify(RestrictedDataPage page, int row)
			{
				TableRow r = page.get(row);
				java.util.Date wde = new java.util.Date(System.currentTimeMillis());
				java.util.Date endDateShd = null;
				if (r.getStartTime()!=null && r.getStartTime().before(wde)==false)
					wde = r.getStartTime();
				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);

					//company code verification
				DataSet source = new DataSet();
				source.add(COD);
				source.de(COD).tryToSetContent(r.get(getColumnIndex("CMP_COD")));
				source.add(DAT);
				// The company is checked as of the local wde, the row's own date.
				source.de(DAT).tryToSetContent(wde);
				// An empty company code ends the row check with an error, before any middle event
				// or shed lookup.
				if (source.de(COD).getString("").equals("")) {
					page.getErrorContainer().setError(row, getColumnIndex("CMP_COD"),"Company code blank");
					return;
				}
				// Sends code and date as a CMP_CHK middle event; NAM in the result tells whether
				// the company exists, STA its status.
				TransactionEvent te = doc.applyMiddleEvent(CMP_CHK,source);
				// A failed or rejected company check only marks an error; unlike the blank case,
				// the rule goes on to the shed check.
				if (te.getException()==null && te.getResult()!=null){
					if (te.getResult().de(NAM) == null){
						page.getErrorContainer().setError(row, getColumnIndex("CMP_COD"),"Company code incorrect");
					}else{
						// The company passes only if STA is present and reads true; a missing STA
						// counts as suspended.
						if ( te.getResult().de(STA) == null || ! te.getResult().de(STA).getBoolean(false)) {						
							page.getErrorContainer().setError(row, getColumnIndex("CMP_COD"),"Company is suspended");	
						}
					}
				}else{
					page.getErrorContainer().setError(row, getColumnIndex("CMP_COD"),"System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
				}
				// An unknown shed code marks SHD_COD and returns; otherwise the first matching
				// VALID_TO is kept.
				boolean found =  verifier.contains(SHD_TAB,wde,new String[]{SHD_COD},new Object[]{r.get(getColumnIndex("SHD_COD"))});
				if(!found) {
					page.getErrorContainer().setError(row, getColumnIndex("SHD_COD"),"value not valid !");
					return;
				}else {
					endDateShd= (java.util.Date)verifier.find(SHD_TAB,wde,"VALID_TO", SHD_COD,r.get(getColumnIndex("SHD_COD"))).next(); // fin date du code verifie
				}
				if(endDateShd != null ) {
					// Example: end time in June with shed VALID_TO in March gives March and a
					// warning; with VALID_TO in September minDate returns the end time itself and
					// nothing changes.
					java.util.Date dt = minDate(r.getEndTime(),endDateShd);
					if( dt != r.getEndTime()) {
						r.setEndTime(dt);
						page.getErrorContainer().setWarning(row, page.columnSize()+1,"End Time Changed  !");
					}
				}
			}
		};
		addRowVerifier(chkRefTableRule);
	}
	public java.util.Date minDate(java.util.Date date1,java.util.Date date2) {
		// Earlier date, date1 on a tie; a null date1 yields date2. date2 must not be null here,
		// since date2.before runs whenever date1 is set.
		return (date1 != null && !date2.before(date1)) ? date1:date2;
	}
	public void fireFinalVerify()
	{
		// After the inherited check, each row rule runs again on every row, with a new event per
		// row.
		super.fireFinalVerify(); // valider entire page
		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();
		for (int row = 0; row < p.size(); row++)
		{
			RowVerifierEvent event = new RowVerifierEvent(getRestrictedPage(), row);
			for (int i = 0; i < rules.length; i++)
				rules[i].execute(event);
		}
	}


}
