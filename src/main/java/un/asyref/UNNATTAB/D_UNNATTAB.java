/*
 * Declares the UN_NAT_TAB table on D_HTE, keyed by NAT_COD with NAT_DSC as its other column, and
 * adds the from-now, interval and now restrictions.
 */
package un.asyref.UNNATTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNNATTAB extends D_HTE implements C_UNNATTAB {
    
    public D_UNNATTAB() {
       super("UN_NAT_TAB");
    }

        public void defineSharedEditor() {

       addKey   (NAT_COD);
       addColumn (NAT_DSC);

       
       addRestriction( new FromNowRestriction(this));
       addRestriction( new IntervalRestriction(this));
       addRestriction( new NowRestriction(this));
       }

    }
