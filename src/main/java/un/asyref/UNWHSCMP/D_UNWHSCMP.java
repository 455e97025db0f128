/*
 * Edits rows that link a warehouse code to a company code, keyed on both, with a date field WDE
 * and three time restrictions. A cell rule keeps WDE at the edited row's working date. A row rule
 * checks the company through the CMP_CHK server event and the warehouse in UN_WHS_TAB as of that
 * date, then trims the row's end to the warehouse's VALID_TO. fireFinalVerify runs the row rule
 * again on every row, so defineDefaultVerifyRules must have set doc first.
 */
package un.asyref.UNWHSCMP;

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

public class D_UNWHSCMP extends D_HTE implements C_UNWHSCMP {
	 
	/**
	 * Holds this document for the anonymous row rule. It stays null until defineDefaultVerifyRules
	 * runs.
	 */
	KDocument doc = null;

	public D_UNWHSCMP() {
		super("UN_WHS_CMP");
	}
	
	public void defineSharedEditor() {
		addKey(WHS_COD);
		addKey(CMP_COD);

		add(WDE).setDateType();
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	
	
	public void define_HistorizeModel() {
		define_Ht(WHS_TAB,WHS_TAB_EVENT);
	}
	
	
	
	public void define_ClientBusinessRule() {		
		// WDE starts at the current date, before any row is edited.
		de(WDE).tryToSetContent(new Date());		
		KR_HTSetDate date=new KR_HTSetDate(this,WHS_TAB,new DataField());
		de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);	
	}
	
	
	@Override
	public void defineDefaultVerifyRules() {
		super.defineDefaultVerifyRules();
		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r=page.get(row);
				Date now=new Date(System.currentTimeMillis());	
				// working date follows the row's start date when that date is not in the past
				if ((isKey(column))) {
									
					if ((r.getStartTime() == null) || (r.getStartTime().before(now)))
						de(WDE).tryToSetContent(now);	
					else 
						de(WDE).tryToSetContent(r.getStartTime());
				}
										
					
			}			
		};
		
		// One rule instance is registered at each index from 0 through getColumnCount(), which is
		// one index more than the column count; the rule acts only on key columns.
		for (int j=0; j<getColumnCount()+1; j++) {
			addCellVerifierAtColumn(j, startDateChangedRule);
		}
		
		doc=this;
		
		RowVerifierRule chkRefTableRule=new RowVerifierRule() {		
			public void verify(RestrictedDataPage page, int row) {
				
				TableRow r=page.get(row);
				Date wde=new Date(System.currentTimeMillis());
				Date endDateWhs=null;
				
				// wde drives the company check and the warehouse lookup below.
				if ((r.getStartTime()==null) || (r.getStartTime().before(wde)))
					wde=new Date(System.currentTimeMillis());
				else 
					wde=r.getStartTime();
				
				
				// Example: a row starting next month is checked as of its start, while a row
				// starting last year, or with no start, is checked as of now.
				HTVerifier verifier=HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);				
				DataSet source=new DataSet();
				source.add(COD);
				source.de(COD).tryToSetContent(r.get(getColumnIndex(CMP_COD)));
				source.add(DAT);
				source.de(DAT).tryToSetContent(wde);
				
				// The company code and the check date go to the server as COD and DAT in a single
				// CMP_CHK call.
				TransactionEvent te=doc.applyMiddleEvent(CMP_CHK, source);
				
				if (te.getException()!=null || te.getResult()==null){
				 	page.getErrorContainer().setError(row, getColumnIndex(CMP_COD), "System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
				}else{									
					// A result without NAM means an unknown company. A missing STA, or one read as
					// false (the default passed to getBoolean), means the company is suspended.
					if (te.getResult().de(NAM)==null){
						page.getErrorContainer().setError(row, getColumnIndex(CMP_COD), "Company code incorrect");
					}else if (!(te.getResult().de(STA)!=null && te.getResult().de(STA).getBoolean(false))){
						page.getErrorContainer().setError(row, getColumnIndex(CMP_COD), "Company is suspended");
					}
				}					

				// The warehouse check runs even when the company check has already set an error,
				// so one row can carry both errors.
				boolean found=verifier.contains("UN_WHS_TAB", wde, new String[]{"WHS_COD"}, new Object [] {r.get(getColumnIndex(WHS_COD))});

				if (!found){
					page.getErrorContainer().setError(row, getColumnIndex(WHS_COD), "value not valid !");
				}else{
					// Only the first VALID_TO match is read, and a null there leaves the end time
					// unchanged.
					endDateWhs=(Date) verifier.find("UN_WHS_TAB", wde, "VALID_TO", "WHS_COD", r.get(getColumnIndex(WHS_COD))).next();
				}					
										
				if (endDateWhs!=null){
							
					Date date= minDate(r.getEndTime(),endDateWhs);
					// Reference comparison works because minDate returns the row's own end object
					// when it keeps it. Example: if the row's end is null or later than the
					// warehouse's VALID_TO, the end becomes VALID_TO and a warning is set at
					// column page.columnSize()+1.
					if (date!=r.getEndTime()){
						
						r.setEndTime(date);
						
						page.getErrorContainer().setWarning(row, page.columnSize()+1, "End Time Changed  !");
					}
				}
				
			}
		};
		
		addRowVerifier(chkRefTableRule);

	
	
	}
	
	/**
	 * A null date1 (no end) gives date2. Ties return date1.
	 */
	public Date minDate(Date date1,Date date2){
		
		// date2 must be non-null whenever date1 is set; the row rule passes a warehouse end that
		// it has already checked is not null.
		if (date1 != null && !date2.before(date1))
			return date1;
		else
			return date2; 
		
	}
	
	@Override
	public void fireFinalVerify() {
		super.fireFinalVerify();
		RowVerifierRule[] rules=getRowVerifiers();
		RestrictedDataPage p=getRestrictedPage();
		// Every row verifier runs again on every row of the restricted page, so the company,
		// warehouse and end-date checks repeat after the superclass's final checks.
		for (int row=0;row<p.size();row++) {
			RowVerifierEvent ev=new RowVerifierEvent(getRestrictedPage(),row);
			for (int i = 0;i < rules.length;i++)
				rules[i].execute(ev);
		}
	}


}
