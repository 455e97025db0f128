/*
 * Sets up the UN_LNG_TAB editor with LNG_COD as key, LNG_DSC and LNG_IND as ordinary columns, and
 * the same three time restrictions as the keyword table, but without a define_HistorizeModel
 * override.
 */
package un.asyref.UNLNGTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNLNGTAB extends D_HTE
                        implements C_UNLNGTAB
{
    public D_UNLNGTAB()
    {
        super("UN_LNG_TAB");
    }

    public void defineSharedEditor()
    {
        addKey   (LNG_COD);        
        addColumn(LNG_DSC);
        addColumn(LNG_IND);
        
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }
}
