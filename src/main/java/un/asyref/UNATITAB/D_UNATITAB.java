/*
 * Builds the UNATITAB document on D_HTE, with ATI_COD as the key, WDE as a working date and six
 * further columns. TAX_COD and BUD_COD hold codes that are checked against the TAX_TAB and BUD_TAB
 * history tables. A cell rule on key columns moves WDE to the row's start time when that start is
 * now or later, and to now otherwise. A row rule checks both codes at that date and marks any
 * unknown code. It then shortens the row's end time to the earliest VALID_TO of the codes it
 * found. fireFinalVerify applies the row verifiers to each row again.
 */
package un.asyref.UNATITAB;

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

public class D_UNATITAB extends D_HTE implements  C_UNATITAB
{

	/**
	 * Assigned in defineDefaultVerifyRules and used by the row rule there to get its verifier, so
	 * it is null before that method runs.
	 */
	KDocument doc=null;

    public D_UNATITAB()
    {
        super("UNATITAB");
    }

    @Override
	public void defineSharedEditor()
      {

         		addKey(  ATI_COD );

         		// Added through add, not addColumn. WDE carries the working date that the cell
         		// rule sets and the KR_HTSetDate rules watch.
         		add( WDE ).setDateType();

        		addColumn( ATI_SDC ) ;
    	        addColumn( ATI_LDC ) ;
    	        addColumn( TAX_COD );
    	        addColumn( BUD_COD);
    	        addColumn( BUD_LIN ) ;
    	        addColumn( ATI_FRM );

                addRestriction(new FromNowRestriction(this));
                addRestriction(new IntervalRestriction(this));
                addRestriction(new NowRestriction(this));


      }

    /**
     * Installs the rule everywhere except at TAX_COD, BUD_COD and BUD_LIN. The row rule treats a
     * null or empty code as absent in the same way.
     */
    public void addNonEmptyRule(int index,CellVerifierRule rule) {


 		if( 	index != getColumnIndex(TAX_COD )
	 			&&  index != getColumnIndex(BUD_COD)
	 			&&  index != getColumnIndex(BUD_LIN ))
 			addCellVerifierAtColumn(index,rule);
	}

    /**
     * Registers both tables that the row rule later queries through HTVerifier.
     */
    public void define_HistorizeModel()
      {
		define_Ht(TAX_TAB,TAX_TAB_EVENT);
		define_Ht(BUD_TAB,BUD_TAB_EVENT);
      }


    public  void define_ClientBusinessRule()
    {
		// Starts the working date at the current date.
		de(WDE).tryToSetContent(new java.util.Date());


    	// A KR_HTSetDate rule for each checked table is attached to WDE and fires on DATA_VERIFY.
    	KR_HTSetDate reference = new KR_HTSetDate(this, TAX_TAB, new DataField());
		de(WDE).addRule(reference,KernelEventConstants.DATA_VERIFY);

    	KR_HTSetDate reference1 = new KR_HTSetDate(this, BUD_TAB, new DataField());
		de(WDE).addRule(reference1,KernelEventConstants.DATA_VERIFY);



	}

    @Override
	public void defineDefaultVerifyRules()
    {
      super.defineDefaultVerifyRules();

      // keeps the working date in line with the start time of the edited row
      CellVerifierRule verifyRule = new CellVerifierRule() {

                @Override
  		public void verify(Object data,RestrictedDataPage p,int row, int column)
  		{
  			  TableRow r = p.get(row);

                          java.util.Date  now = new java.util.Date(System.currentTimeMillis());


                          if(isKey(column) )
  			 {
                                 // Example: a start time next week sets WDE to that start, while a
                                 // start time last week, or none, sets WDE to now.
                                 if( (r.getStartTime()!=null) && !r.getStartTime().before(now))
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

  	  // Puts the same rule at indices 0 through getColumnCount() inclusive. It has an effect only
  	  // where isKey holds.
  	  for ( int j=0; j < getColumnCount()+1 ; j++)
 	   {
 		addCellVerifierAtColumn(j, verifyRule);
 	   }

	// Inside the anonymous rule, this means the rule, so the document is passed to getVerifier
	// through this field.
	doc= this;

   	  // checks the referenced codes against their history tables at the working date
   	  RowVerifierRule chkRefTableRule = new RowVerifierRule()
   	  {
		public void verify(RestrictedDataPage data ,int row )
		{


			TableRow r = data.get(row);

                        java.util.Date  wde = new java.util.Date(System.currentTimeMillis());
                        java.util.Date  end_date_tax = null;
                        java.util.Date  end_date_bud = null;

                        // References are checked at the row's start time when that start is now or
                        // later, and at the current time otherwise.
                        if( (r.getStartTime()!=null) && !r.getStartTime().before(wde))

								 wde = r.getStartTime() ;


                         HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);

                        // The lookup runs whatever TAX_COD holds, but b is only read when the code
                        // is non-empty.
                        boolean b = verifier.contains(TAX_TAB, wde, new String[] { C_UNATITAB.TAX_COD }, new Object[] { r.get(getColumnIndex(TAX_COD))});
                        String tax_cd = (String)r.get(getColumnIndex(TAX_COD));

                        if(tax_cd != null && !"".equals(tax_cd))
                        {
                        	if(!b)
                        	{
                        		data.getErrorContainer().setError(row,
		        			 getColumnIndex(TAX_COD),"value not valid !");
                        		// An unknown TAX_COD stops the check at once, so BUD_COD goes
                        		// unchecked and the end time is left as entered.
                        		return;
                        	}
                        	else
							{
								// The first value find returns is taken as the end of validity of
								// the tax entry valid at wde.
								end_date_tax  = (java.util.Date)verifier.find(TAX_TAB,wde,C_UNATITAB.VALID_TO,C_UNATITAB.TAX_COD,r.get(getColumnIndex(TAX_COD))).next();
							}
                        }



                        b = verifier.contains(BUD_TAB,  wde, new String[] { C_UNATITAB.BUD_COD }, new Object[] { r.get(getColumnIndex(BUD_COD))} );



                        String bud_cd = (String) r.get(getColumnIndex(BUD_COD));

                        // An empty or null BUD_COD skips both the error and the cap.
                        if(bud_cd!= null && !"".equals(bud_cd)){
                        	// An unknown BUD_COD marks its cell. end_date_bud stays null, so only
                        	// the tax code caps the end time below.
                        	if(!b){
                        		data.getErrorContainer().setError(row,
    		        			getColumnIndex(BUD_COD),"value not valid !");

                        	}else{
                        		end_date_bud  = (java.util.Date)verifier.find(BUD_TAB,wde,C_UNATITAB.VALID_TO,C_UNATITAB.BUD_COD,r.get(getColumnIndex(BUD_COD))).next();
                        	}
                        }





				// The cap runs when either code is filled in and found. The end time is cut
				// to the earliest of the three dates. Example: end day 300, tax ending day 180,
				// budget day 270 gives day 180.
				if(end_date_tax != null || end_date_bud != null)
				{
					java.util.Date received_end_date = r.getEndTime();
					java.util.Date authorized_end_date = minDate(received_end_date, minDate(end_date_tax, end_date_bud));

					// Comparing references is enough here, since minDate always returns one of its
					// arguments. A tie keeps received_end_date and raises no warning, while a null
					// end time takes the cap.
					if(authorized_end_date != received_end_date)
					{
						r.setEndTime(authorized_end_date);
						data.getErrorContainer().setWarning(row, data.columnSize()+1, "End Time Changed  !");
					}
				}

		}

  	  };

      addRowVerifier(chkRefTableRule);

      }

  /**
   * Returns date2 when it is earlier or date1 is null, else date1; a null date2 is no
   * limit.
   */
  public java.util.Date minDate(java.util.Date date1 , java.util.Date date2){

	 // Example: date1 day 90 with date2 day 120 returns day 90. A null date1 with date2 day 120
	 // returns day 120. A null date2 returns date1 as is.
	 if(date2 == null || date1 != null && !date2.before(date1)) {
		 return date1;
	 }

	 return date2 ;

  }




/**
 * After the base final verify, each verifier from getRowVerifiers runs on every row of the
 * restricted page, with a new RowVerifierEvent per row.
 */
public void fireFinalVerify()
{
	super.fireFinalVerify();

RowVerifierRule rules[] = getRowVerifiers();
RestrictedDataPage rp = getRestrictedPage();

for(int j = 0; j < rp.size(); j++)
{
  RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), j);
  for(int k = 0; k < rules.length; k++)
  {
      rules[k].execute(ev);
  }
}
}
}
