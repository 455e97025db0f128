/*
 * Defines the editor document for the UN_TAX_LST taxation list, keyed by LST_COD with one
 * description column and the same three date restrictions as the other tables. D_UNTAXCMP looks up
 * list codes and their VALID_TO in this table.
 */
package un.asyref.UNTAXLST;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNTAXLST
        extends D_HTE
        implements C_UNTAXLST {

    public D_UNTAXLST() {
        super("UN_TAX_LST");
    }

    //******************************************************************************************
    //METHOD FOR CHECKING COHERENCE OF DATABASE MODEL WITH IT'S UI MODEL
    public void defineSharedEditor() {
        addKey(LST_COD); //KEY
        addColumn(LST_DSC);
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

}
