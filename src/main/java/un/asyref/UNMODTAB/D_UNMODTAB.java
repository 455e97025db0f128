/*
 * Defines the model-of-declaration table on D_HTE, keyed by MOD_COD and CP1_COD, and checks each
 * row's CP1_COD against the CP1_TAB reference table. The checks run at the WDE date, which is the
 * later of now and the row's start time. A cell rule on key columns writes that date into WDE, and
 * a row rule uses it to confirm the code exists in CP1_TAB and to pull the row's end back to that
 * code's VALID_TO when that date is earlier. fireFinalVerify reruns the row rules over all rows.
 */
package un.asyref.UNMODTAB;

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

public class D_UNMODTAB extends D_HTE implements C_UNMODTAB {

    /**
     * Set to this in defineDefaultVerifyRules before the row rule is added; the row rule hands it
     * to getVerifier.
     */
    KDocument doc = null;
    
    public D_UNMODTAB() {
       super(MOD_TAB);
    }

    
    public void defineSharedEditor() {

       addKey   (MOD_COD);
       addKey (CP1_COD);
       add     (WDE).setDateType();
       addColumn (MOD_DSC);
       addColumn (MOD_DSC2);
       addColumn (MOD_DSC3);
       addColumn (MOD_FLW);
       addColumn (CUS_SER);
       addColumn (ASS_SER);
       addColumn (MOD_CON);
       
       addRestriction( new FromNowRestriction(this));
       addRestriction( new IntervalRestriction(this));
       addRestriction( new NowRestriction(this));
       }

    /**
     * MOD_DSC2, MOD_DSC3 and MOD_CON get no rule, so they may stay empty; the if branch is an
     * empty statement, so any other index gets the rule.
     */
    public void addNonEmptyRule(int index, CellVerifierRule rule) {
       if (index == getColumnIndex(MOD_DSC2) || index == getColumnIndex(MOD_DSC3) 
        ||  index == getColumnIndex(MOD_CON) );
       else
          addCellVerifierAtColumn(index, rule);
    }

    public void define_HistorizeModel() {
      define_Ht(CP1_TAB, CP1_TAB_EVENT);
    }
    
        public void define_ClientBusinessRule() {
          
           // WDE starts at today's date before the KR_HTSetDate rule is attached to it for
           // DATA_VERIFY.
           de(WDE).tryToSetContent(new Date());
 
           KR_HTSetDate date = new KR_HTSetDate(D_UNMODTAB.this, CP1_TAB, new DataField());
           de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);

            }
     
     public void defineDefaultVerifyRules () {
        super.defineDefaultVerifyRules();
        
        // On a key column, WDE becomes the row's start time when that is now or later, and now
        // otherwise: a start three days ahead gives that start, while a start in the past gives
        // the current time.
        CellVerifierRule startDateChangedRule = new CellVerifierRule() {
             public void verify(Object value, RestrictedDataPage page, int row, int col) {
             
             
             TableRow r = page.get(row);
             java.util.Date date=new java.util.Date(System.currentTimeMillis());
       
           if( isKey(col) )
           {
               if (r.getStartTime() != null && !r.getStartTime().before(date)  )
               {
                 date=r.getStartTime();
               }      
              de(WDE).tryToSetContent( date );
           }
       
         }};
         
        // Covers indexes 0 through getColumnCount() inclusive.
        for (int j=0; j<getColumnCount()+1;j++) addCellVerifierAtColumn(j, startDateChangedRule);

        doc = this;
        
        RowVerifierRule ChkRefTableRule = new RowVerifierRule() {
          public void verify(RestrictedDataPage page, int row) {
            
                 
            TableRow r = page.get(row);
            java.util.Date wde=new java.util.Date(System.currentTimeMillis());
            java.util.Date endDateCp1=null;
            
            if(r.getStartTime() != null && !r.getStartTime().before(wde)  )  wde=r.getStartTime();
            
            HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
            /*
            ** checks that the procedure code is valid at the current date or at the start date
            */
            boolean found = verifier.contains(CP1_TAB, wde, new String[]{CP1_COD}, new Object[]{r.get(getColumnIndex(CP1_COD))});
            
            if (! found) page.getErrorContainer().setError(row,getColumnIndex(CP1_COD),"value not valid !");
            
            else 
            {    
              // Runs only after contains() has matched; next() takes the first VALID_TO found for
              // this CP1_COD at wde.
              endDateCp1 =(java.util.Date) verifier.find(CP1_TAB, wde, VALID_TO, CP1_COD , r.get(getColumnIndex(CP1_COD))).next();
              
              if (endDateCp1 != null)
              {
                // endDateCp1 is non-null here, as minDate needs; a row ending in ten days against
                // a VALID_TO in five days moves the end to five days and sets a warning.
                java.util.Date  date=minDate( r.getEndTime(), endDateCp1);              
                
                // This compares identity. minDate returns the row's end on a tie, so only an
                // earlier CP1_TAB date triggers a reset and a warning.
                if( date != r.getEndTime() )
                {
                  r.setEndTime(date);
                  page.getErrorContainer().setWarning(row, page.columnSize()+1,"End Time Changed  !");   
                }
              }
           }
      }
     };
     
     addRowVerifier(ChkRefTableRule);                  
    }
     
    /**
     * Returns the earlier date, or date1 when they are equal; a null date1 gives date2.
     */
    public java.util.Date minDate(java.util.Date date1, java.util.Date date2)
    {
     if (date1 != null && !date2.before(date1))  return date1 ;
     else return date2;
    }    
        /**
         * After the base verification, runs each registered row verifier on each row of the
         * restricted page, every rule for one row before the next row, with a new RowVerifierEvent
         * for each row.
         */
        public void fireFinalVerify() {
            super.fireFinalVerify();
          RowVerifierRule[] rules = getRowVerifiers();
          RestrictedDataPage p = getRestrictedPage();
          for (int row=0; row<p.size(); row++)
             {
             RowVerifierEvent ev = new RowVerifierEvent( getRestrictedPage(), row);
             for (int i = 0; i< rules.length;i++)
                rules[i].execute(ev);
             }
      }          
}
