/*
 * Builds the editor for table UN_PKG_TAB. The constructor names the table, and defineSharedEditor
 * registers PKG_COD as the key, four more columns and three date restrictions. addNonEmptyRule
 * installs each non-empty check it receives at its column index, except on the two optional
 * descriptions.
 */
package un.asyref.UNPKGTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * This class is responsible for acting as an Editor
 */
public class D_UNPKGTAB extends D_HTE implements C_UNPKGTAB {
    public D_UNPKGTAB() {
        super("UN_PKG_TAB");
    }

    public void defineSharedEditor() {
        addKey(PKG_COD);
        addColumn(PKG_DSC);
        addColumn(PKG_DSC2);
        addColumn(PKG_DSC3);
        addColumn(PKG_BLK);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    // The optional descriptions may stay empty
    public void addNonEmptyRule(int columnIndex, CellVerifierRule rule) {
        // Indexes are looked up by name, so the exemption follows PKG_DSC2 and PKG_DSC3 wherever
        // defineSharedEditor places them.
        if (columnIndex != getColumnIndex(PKG_DSC2) && columnIndex != getColumnIndex(PKG_DSC3))
            addCellVerifierAtColumn(columnIndex, rule);
    }
}
