/*
 * Configures the UN_LOC_TAB editor with LOC_COD as key, three description columns and three time
 * restrictions. addNonEmptyRule filters non-empty cell rules so that the second and third
 * descriptions may stay blank.
 */
package un.asyref.UNLOCTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNLOCTAB extends D_HTE
                        implements C_UNLOCTAB
{
    public D_UNLOCTAB()
    {
        super("UN_LOC_TAB");
    }

    public void defineSharedEditor()
    {
        addKey   (LOC_COD);     // 0

        // Order matters here: addNonEmptyRule relies on LOC_DSC2 and LOC_DSC3 landing at columns 2
        // and 3, after the key at 0 and LOC_DSC at 1.
        addColumn(LOC_DSC);
        addColumn(LOC_DSC2);
        addColumn(LOC_DSC3);

        addRestriction(new FromNowRestriction (this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction     (this));
    }

    public void addNonEmptyRule(int col, CellVerifierRule rule)
    {
        // LOC_DSC2 and LOC_DSC3 (columns 2 and 3) may stay empty
        if (col == 2 || col == 3)
        {
            return;
        }
        else
        {
            // Any other column gets the rule, for example 0 for LOC_COD or 1 for LOC_DSC.
            addCellVerifierAtColumn(col,rule);
        }
    }
}
