/*
 * Edits UN_KWD_HS6 links on D_HTE. Client rules start WDE at today and re-run date rules for the
 * keyword and HS6 tables on each WDE verify. A cell rule moves WDE to the edited row's working
 * date. A row rule checks both codes at that date and clips the row's end time to their earliest
 * VALID_TO. fireFinalVerify applies the row rules to all rows.
 */
package un.asyref.UNKWDHS6;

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

/**
 * Dated editor for UN_KWD_HS6. Each row is keyed by KWD_COD together with HS6_COD. The keyword
 * must exist in UN_KWD_TAB and the HS6 code in UN_HS6_TAB at the working date.
 */
public class D_UNKWDHS6 extends D_HTE implements C_UNKWDHS6{
	/**
	 * Set to this in defineDefaultVerifyRules, so the row rule can pass the editor to the verifier
	 * factory; it is null before then.
	 */
	KDocument doc=null;
	public D_UNKWDHS6(){
		super("UN_KWD_HS6");
	}
	public void defineSharedEditor(){
		addKey(KWD_COD);
		addKey(HS6_COD);
		add(WDE).setDateType();
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
		
	 /**
	  * Registers the keyword and HS6 tables with their event names, which the date rules and
	  * lookups below rely on.
	  */
	 public void define_HistorizeModel(){    
			define_Ht(KWD_TAB,KWD_TAB_EVENT);
			define_Ht(HS6_TAB,HS6_TAB_EVENT);
	 }
	 /**
	  * Each DATA_VERIFY of WDE runs the date rules for both referenced tables at WDE's value.
	  */
	 public void define_ClientBusinessRule(){
		 de(WDE).tryToSetContent(new Date());
		 KR_HTSetDate date=new KR_HTSetDate(this,KWD_TAB,new DataField());
		 de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);	
		 KR_HTSetDate date1=new KR_HTSetDate(this,HS6_TAB,new DataField());
		 de(WDE).addRule(date1,KernelEventConstants.DATA_VERIFY);
	 }

	 public void defineDefaultVerifyRules()
	 {
		 super.defineDefaultVerifyRules();		
		 // Reacts only to key columns. WDE takes the row's start time when that is not before now,
		 // else the current time.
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
		 // The loop includes index getColumnCount(), one past the last column.
		 for(int j=0;j<getColumnCount()+1;j++)
		 {			
			 addCellVerifierAtColumn(j,startDateChangedRule);
		 }
		 doc = this;
		 RowVerifierRule chkRefTableRule=new RowVerifierRule(){
			 public void verify(RestrictedDataPage p,int i){		
				 TableRow r=p.get(i);
				 Date wde =new Date(System.currentTimeMillis());
				 Date endDateKwd = null;
				 Date endDateHs6 = null;
				 // The same working-date choice as the cell rule, so both lookups use the date WDE
				 // was set to.
				 if(r.getStartTime()!=null && (!r.getStartTime().before(wde)))
					 wde=r.getStartTime();
				 HTVerifier verifier=HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);

				 // An unknown keyword flags its cell and returns at once, skipping the HS6 check
				 // and any end-time change.
				 boolean found=verifier.contains(KWD_TAB,wde , new String[]{KWD_COD},new Object[]{r.get( getColumnIndex(KWD_COD))});
				 if(!found)
				 {
					 p.getErrorContainer().setError(i,getColumnIndex(KWD_COD),"value not valid !");

					 return;
				 }
				 // Takes the first VALID_TO returned for the keyword; contains has just confirmed
				 // that a record exists.
				 endDateKwd = (Date)verifier.find(KWD_TAB,wde,VALID_TO,KWD_COD,r.get( getColumnIndex(KWD_COD))).next();
				 // Unlike the HS5 code in the HS6 editor, an empty HS6 code is not exempt, so it
				 // is flagged when the lookup fails.
				 found=verifier.contains(HS6_TAB,wde , new String[]{HS6_COD},new Object[]{r.get( getColumnIndex(HS6_COD))});
				 if(!found)
				 {
					 p.getErrorContainer().setError(i,getColumnIndex(HS6_COD),"value not valid !");
				 }
				 else
					 endDateHs6 = (Date)verifier.find(HS6_TAB,wde,VALID_TO,HS6_COD,r.get( getColumnIndex(HS6_COD))).next();
				 // The end time is changed when either end date is known.
				 if(endDateKwd == null && endDateHs6 == null){
				 }else {
						// Reference comparison: the warning is raised only when minDate returns a
						// code's end date instead of the row's own end-time object.
						Date date = minDate(r.getEndTime(),minDate(endDateKwd,endDateHs6));
							if(!(date==r.getEndTime())) {
								r.setEndTime(date);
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
			// Traced: a row end time E with a keyword end K earlier than E gives K, and a later K
			// leaves E.
			if(date2 == null || date1 != null && !date2.before(date1))	
				return date1;
			else 
			    return date2;		
	 }

	 /**
	  * Re-runs every row verifier on every row of the restricted page after the base final checks.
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
