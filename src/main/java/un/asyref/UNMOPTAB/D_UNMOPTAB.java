/*
 * Declares the UN_MOP_TAB table on D_HTE with MOP_COD as its key and four further columns, and
 * attaches the from-now, interval and now restrictions that every table class here adds.
 */
package un.asyref.UNMOPTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNMOPTAB extends D_HTE implements C_UNMOPTAB {
    
    public D_UNMOPTAB() {
       super("UN_MOP_TAB");
    }

    public void defineSharedEditor() {

       addKey   (MOP_COD);
       addColumn (MOP_DSC);
       addColumn (MOP_NUM);
       addColumn (MOP_BNK);
       addColumn (MOP_VAL);
       
       addRestriction( new FromNowRestriction(this));
       addRestriction( new IntervalRestriction(this));
       addRestriction( new NowRestriction(this));
       
    }

    }
