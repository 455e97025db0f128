package un.asyref.UNOFFTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * This class is responsible for acting as an Editor
 */
public class D_UNOFFTAB extends D_HTE implements C_UNOFFTAB {
    /**
     * Binds this editor to table UN_OFF_TAB.
     */
    public D_UNOFFTAB() {
        super("UN_OFF_TAB");
    }

    /**
     * OFF_COD is the key and OFF_NAM the only data column. The date restrictions match the other
     * table editors.
     */
    public void defineSharedEditor() {
        addKey(OFF_COD);
        addColumn(OFF_NAM);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    // No column of this table gets a non-empty check
    public void addNonEmptyRule(int columnIndex, CellVerifierRule rule) {
    }


}
