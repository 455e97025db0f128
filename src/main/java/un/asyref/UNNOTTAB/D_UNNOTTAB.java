/*
 * Sets up the editor for table UN_NOT_TAB. The constructor passes the table name to D_HTE, and
 * defineSharedEditor registers NOT_COD as the key, NOT_DSC and NOT_TXT as plain columns, and three
 * date restrictions.
 */
package un.asyref.UNNOTTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * This class is responsible for acting as an Editor
 */
public class D_UNNOTTAB extends D_HTE implements C_UNNOTTAB {
    public D_UNNOTTAB() {
        super("UN_NOT_TAB");
    }

    public void defineSharedEditor() {
        addKey(NOT_COD);
        addColumn(NOT_DSC);
        addColumn(NOT_TXT);
    
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }
}
