/*
 * Editor for UN_CUR_TAB keyed by CUR_COD, with three description columns and the same three date
 * restrictions as the other reference editors; it has no cross-table checks.
 */
package un.asyref.UNCURTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNCURTAB extends D_HTE implements C_UNCURTAB {

   public D_UNCURTAB() {
        super("UN_CUR_TAB");
    }

    public void defineSharedEditor() {
        addKey(CUR_COD);
        addColumn(CUR_DSC);
        addColumn(CUR_DSC2);
        addColumn(CUR_DSC3);
        
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    /**
     * Only CUR_DSC2 and CUR_DSC3 may stay empty; every other index gets the rule.
     */
    public void addNonEmptyRule(int index,CellVerifierRule rule){
        if (index==getColumnIndex(CUR_DSC2) ||index==getColumnIndex(CUR_DSC3))
            return;
        else
            addCellVerifierAtColumn(index,rule);
    }
    
}
