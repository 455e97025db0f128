/*
 * Sets up the UNATDTAB document on D_HTE, with ATD_COD as the key, ATD_DSC, ATD_DSC2 and ATD_DSC3
 * as columns, and the from-now, interval and now restrictions. It adds no reference checks or
 * working date.
 */
package un.asyref.UNATDTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNATDTAB extends D_HTE implements  C_UNATDTAB
{


    public  D_UNATDTAB()
    {
        super("UNATDTAB");
    }

    @Override
	public void defineSharedEditor()
      {

         		addKey(  ATD_COD );

        		addColumn( ATD_DSC ) ;
    	        addColumn( ATD_DSC2 ) ;
    	        addColumn( ATD_DSC3 );


                addRestriction(new FromNowRestriction(this));
                addRestriction(new IntervalRestriction(this));
                addRestriction(new NowRestriction(this));

      }

    /**
     * Installs the rule at any index except those of ATD_DSC2 and ATD_DSC3, so those two columns
     * never get it through this method.
     */
    public void addNonEmptyRule(int index,CellVerifierRule rule) {


 		if( index != getColumnIndex(ATD_DSC2)
 				&&  index != getColumnIndex(ATD_DSC3 ))
 			addCellVerifierAtColumn(index,rule);
	}


}
