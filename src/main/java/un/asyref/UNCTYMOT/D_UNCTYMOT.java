/*
 * Editor document for UNCTYMOT, whose rows are keyed by the pair CTY_COD and MOT_COD. Each code
 * must name an entry of UN_CTY_TAB or UN_MOT_TAB that is valid on the row's working date. Both
 * tables are registered in define_HistorizeModel and tied to WDE by KR_HTSetDate rules. A cell
 * rule moves WDE to the row's start or to now when a key changes. A row rule checks both codes and
 * clips the row's end time to their VALID_TO dates, and fireFinalVerify reruns the row rules on
 * every row.
 */
package un.asyref.UNCTYMOT;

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

public class D_UNCTYMOT extends D_HTE implements C_UNCTYMOT
{
	   
	    /**
	     * Assigned this in defineDefaultVerifyRules and read by the row rule when it asks the
	     * verifier factory for a verifier.
	     */
	    KDocument doc = null;
		public D_UNCTYMOT() 
		{
			super("UNCTYMOT");
		}

		public void defineSharedEditor() 
		{						
			addKey(CTY_COD);
			addKey(MOT_COD);
			add(WDE).setDateType();
						
			addRestriction(new FromNowRestriction(this));
			addRestriction(new IntervalRestriction(this));
			addRestriction(new NowRestriction(this));
		}


		/**
		 * Define the historize model
		 */
		public void define_HistorizeModel() 
		{
			define_Ht(CTY_TAB, CTY_TAB_EVENT);
			define_Ht(MOT_TAB, MOT_TAB_EVENT);
		}


		/**
		 * Define the business rule between content value and table element
		 */
		public void define_ClientBusinessRule() {
			
			// WDE starts at today, and each KR_HTSetDate rule, one per table, runs when WDE is
			// verified.
			de(WDE).tryToSetContent(new Date());
			KR_HTSetDate rule1 = new KR_HTSetDate(this,CTY_TAB,
					new DataField());
			this.de(WDE).addRule(rule1,KernelEventConstants.DATA_VERIFY);
			
			KR_HTSetDate rule2 = new KR_HTSetDate(this,MOT_TAB,
					new DataField());
			this.de(WDE).addRule(rule2,KernelEventConstants.DATA_VERIFY);			
		}

		/***********************************************************************************
		 * SET THE WORKING DATE FROM THE START TIME OF THE ROW WHEN A KEY CELL CHANGES
		 ***********************************************************************************/
		
		@Override
		public void defineDefaultVerifyRules()
		{
			super.defineDefaultVerifyRules();
			
			CellVerifierRule startDateChangedRule = new CellVerifierRule()
			{   
			   public void verify(Object value, RestrictedDataPage page, 
						int row, int column)
			   { 
				   
				   TableRow r = page.get(row);
				   Date now = new Date(System.currentTimeMillis());
				   
				   // Acts only for key columns: WDE takes the start time if it is now or later,
				   // otherwise now.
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
			// Registered on indexes 0 through getColumnCount() inclusive, and isKey filters which
			// ones act.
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
				   Date endDateCty=null;
				   Date endDateMot=null;
				   boolean found ;
				   
			
				   // Lookups use the start time when it is not in the past, so a future row is
				   // checked against entries valid on its start.
				   if(r.getStartTime() != null && !r.getStartTime().before(wde))
				   {
					   wde = r.getStartTime();
				   }
				   			   
				
					   HTVerifier verifier = 
					    	HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
					   // Empty codes are not skipped here; a null or empty key is looked up like
					   // any other value.
					   found =  verifier.contains(CTY_TAB,wde, new String[]{CTY_COD},new Object[]{ r.get(getColumnIndex(CTY_COD))});
					   
					    if(!found)
					    {
					       page.getErrorContainer().setError(row, getColumnIndex(CTY_COD), "value not valid !");
					       // An unknown CTY_COD stops the rule, so MOT_COD is not checked and the
					       // end time is not clipped.
					       return;
					    }
					    else
					    {
					    	// Takes the first VALID_TO of the matching UN_CTY_TAB entry on the
					    	// working date.
					    	endDateCty=(Date)verifier.find(CTY_TAB,wde,VALID_TO, CTY_COD,r.get(getColumnIndex(CTY_COD))).next();
			
				        }
					    
					    found =  verifier.contains(MOT_TAB,wde, new String[]{MOT_COD},new Object[]{ r.get(getColumnIndex(MOT_COD))});
					   
					    if(!found)
					    {
					       // No return here, but endDateMot stays null, so only the country
					       // clips the end time.
					       page.getErrorContainer().setError(row, getColumnIndex(MOT_COD), "value not valid !");
					    }
					    else
					    {
					    	endDateMot=(Date)verifier.find(MOT_TAB,wde,VALID_TO, MOT_COD,r.get(getColumnIndex(MOT_COD))).next();
							}
					    
					   if(endDateCty != null || endDateMot != null)
					   {
						   // Earliest of row end, country valid-to and mode valid-to.
						   Date date = minDate(r.getEndTime(),minDate(endDateCty,endDateMot));
						   if(date!=r.getEndTime())
						   {
							 r.setEndTime(date);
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
			// Then every row rule runs on each row of the restricted page, so codes are rechecked
			// and end times clipped at final verification.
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
