/*
 * Describes the UN_KWD_TAB editor to D_HTE. The constructor passes the table name,
 * defineSharedEditor registers KWD_COD as key plus three time restrictions, and
 * define_HistorizeModel pairs UN_KWD_HS6 with its event-log name.
 */
package un.asyref.UNKWDTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNKWDTAB extends D_HTE
                        implements C_UNKWDTAB
{
    public D_UNKWDTAB()
    {
        super(KWD_TAB);
    }

    @Override
    public void defineSharedEditor()
    {
        addKey   (KWD_COD);        

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    @Override
    public void define_HistorizeModel()
    {
        define_Ht(KWD_HS6,KWD_HS6_EVENT);
    }
}
