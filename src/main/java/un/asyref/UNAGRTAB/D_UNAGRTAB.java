/*
 * Builds the UNAGRTAB document on D_HTE, with AGR_COD as the key, WDE as a working date and five
 * further columns. Two of these columns, CP3_COD and RUL_COD, hold codes that are looked up in the
 * CP3_TAB and RUL_TAB history tables. A cell rule on key columns sets WDE to the row's start time
 * when that start is now or later, and to now otherwise. A row rule looks both codes up at that
 * same date and flags any code it can't find. It then cuts the row's end time back to the earliest
 * VALID_TO among the codes it found. fireFinalVerify reruns the row verifiers over each row of the
 * page.
 */
package un.asyref.UNAGRTAB;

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

public class D_UNAGRTAB extends D_HTE implements  C_UNAGRTAB
{

	/**
	 * Set to this in defineDefaultVerifyRules and read by the row rule there, so it stays null
	 * until that method has run.
	 */
	KDocument doc=null;

    public D_UNAGRTAB()
    {
        super("UNAGRTAB");
    }

    @Override
	public void defineSharedEditor()
      {

         		addKey(  AGR_COD );

         		// Added through add rather than addColumn. The cell rule writes the working date
         		// here, and the KR_HTSetDate rules hang off this field.
         		add( WDE ).setDateType();

        		addColumn( AGR_DSC ) ;
    	        addColumn( CP3_COD ) ;
    	        addColumn( RUL_COD );
    	        addColumn( SEL_HSC ) ;
    	        addColumn( AGR_DEL ) ;

                addRestriction(new FromNowRestriction(this));
                addRestriction(new IntervalRestriction(this));
                addRestriction(new NowRestriction(this));

      }

    /**
     * Installs the rule at any index except those of CP3_COD, RUL_COD and SEL_HSC. The row rule
     * likewise treats a null or empty code as absent.
     */
    public void addNonEmptyRule(int index,CellVerifierRule rule) {


 		if( index != getColumnIndex(CP3_COD)
 				&&  index != getColumnIndex(RUL_COD )
 				&&  index != getColumnIndex(SEL_HSC ))
 			addCellVerifierAtColumn(index,rule);
	}

    /**
     * CP3_TAB and RUL_TAB, registered here, are the two tables the row rule queries through
     * HTVerifier.
     */
    public void define_HistorizeModel()
      {
       		define_Ht( CP3_TAB , CP3_TAB_EVENT		) ;
       		define_Ht( RUL_TAB , RUL_TAB_EVENT		) ;
       		define_Ht( AGR_CMP , AGR_CMP_EVENT		) ;
      }




    public  void define_ClientBusinessRule()
	{
		// Seeds the working date with the current date before any row is edited.
		de(WDE).tryToSetContent(new java.util.Date());


                // Each history table that the row rule checks gets its own KR_HTSetDate rule on
                // WDE, which fires on DATA_VERIFY.
                KR_HTSetDate reference = new KR_HTSetDate(this, CP3_TAB, new DataField());
        de(WDE).addRule(reference,KernelEventConstants.DATA_VERIFY);

                KR_HTSetDate reference1 = new KR_HTSetDate(this, RUL_TAB, new DataField());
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
                                 // Example: a start time of tomorrow sets WDE to tomorrow, while a
                                 // start time of yesterday, or none at all, sets it to now.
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

  	  // Installs the same rule at every index from 0 to getColumnCount() inclusive. It only acts
  	  // where isKey is true.
  	  for ( int j=0; j < getColumnCount()+1 ; j++)
 	   {
 		addCellVerifierAtColumn(j, verifyRule);
 	   }

	// Inside an anonymous rule, this refers to the rule itself, so this field carries the document
	// through to getVerifier.
	doc= this;

   	  // checks the referenced codes against their history tables at the working date
   	  RowVerifierRule chkRefTableRule = new RowVerifierRule()
   	  {
		public void verify(RestrictedDataPage data ,int row )
		{


			TableRow r = data.get(row);

                        java.util.Date  wde = new java.util.Date(System.currentTimeMillis());
                        java.util.Date  end_date_cp3 = null;
                        java.util.Date  end_date_rul = null;

                        // Uses the same date choice as the cell rule: codes are checked at the
                        // start time if it is now or later, otherwise at the current time.
                        if( (r.getStartTime()!=null) && !r.getStartTime().before(wde))

								 wde = r.getStartTime() ;


                         HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);

                        // The lookup also runs for an empty code, but its result is used only when
                        // CP3_COD holds text.
                        boolean b = verifier.contains(CP3_TAB, wde, new String[] { C_UNAGRTAB.CP3_COD }, new Object[] { r.get(getColumnIndex(CP3_COD))});
                        String cp3_cd = (String)r.get(getColumnIndex(CP3_COD));

                        if(cp3_cd != null && !"".equals(cp3_cd))
                        {
                        	if(!b)
                        	{
                        		data.getErrorContainer().setError(row,
		        			 getColumnIndex(CP3_COD),"value not valid !");
                        		// An unknown CP3_COD ends the check here, so RUL_COD is never
                        		// looked up and the end time stays as entered.
                        		return;
                        	}
                        	else
							{
								// Takes the first value from find as the VALID_TO of the CP3_TAB
								// entry valid at wde.
								end_date_cp3  = (java.util.Date)verifier.find(CP3_TAB,wde,C_UNAGRTAB.VALID_TO,C_UNAGRTAB.CP3_COD,r.get(getColumnIndex(CP3_COD))).next();
							}
                        }



                        b = verifier.contains(RUL_TAB,  wde, new String[] { C_UNAGRTAB.RUL_COD }, new Object[] { r.get(getColumnIndex(RUL_COD))} );



                        String rul_cd = (String) r.get(getColumnIndex(RUL_COD));

                        // An unknown RUL_COD marks its cell but the check goes on, leaving
                        // end_date_rul null so it sets no cap.
                        if(rul_cd!= null && !"".equals(rul_cd)){
                        	if(!b){
                        		data.getErrorContainer().setError(row,
    		        			getColumnIndex(RUL_COD),"value not valid !");

                        	}else{
                        		end_date_rul  = (java.util.Date)verifier.find(RUL_TAB,wde,C_UNAGRTAB.VALID_TO,C_UNAGRTAB.RUL_COD,r.get(getColumnIndex(RUL_COD))).next();
                        	}
                        }





				// Example: an end time of day 200, a CP3 entry ending on day 150 and no rule date
				// give day 150.
				if(end_date_cp3 != null || end_date_rul != null)
				{
					java.util.Date received_end_date = r.getEndTime();
					java.util.Date authorized_end_date = minDate(received_end_date, minDate(end_date_cp3, end_date_rul));

					// Comparing references works here because minDate always returns one of its
					// arguments. A tie keeps received_end_date, so no warning is raised. A null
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

	 // Example: date1 day 300 with date2 day 180 returns day 180. A null date1 with date2 day 180
	 // returns day 180. A null date2 returns date1, even when date1 is null too.
	 if(date2 == null || date1 != null && !date2.before(date1)) {
		 return date1;
	 }

	 return date2 ;

  }




/**
 * After the base checks, each verifier from getRowVerifiers runs on every row of the restricted
 * page, each row getting a fresh RowVerifierEvent.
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
