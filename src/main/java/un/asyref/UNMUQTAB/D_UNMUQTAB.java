/*
 * Declares the UN_MUQ_TAB table on D_HTE with MUQ_COD as its key and MUQ_DSC as its one other
 * column, and adds the from-now, interval and now restrictions.
 */
package un.asyref.UNMUQTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNMUQTAB extends D_HTE implements C_UNMUQTAB {
    
    public D_UNMUQTAB() {
       super("UN_MUQ_TAB");
    }

    
    public void defineSharedEditor() {

       addKey   (MUQ_COD);
       addColumn (MUQ_DSC);
       
       addRestriction( new FromNowRestriction(this));
       addRestriction( new IntervalRestriction(this));
       addRestriction( new NowRestriction(this));
    }

}
