/*
 * Defines the bank editor: BNK_COD as key, eleven name, address and contact columns, and the
 * from-now, interval and now restrictions. There is no reference-table check and no working-date
 * field.
 */
package un.asyref.UNBNKTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNBNKTAB extends D_HTE implements C_UNBNKTAB {
    public D_UNBNKTAB() {
        super("UNBNKTAB");
    }

    public void defineSharedEditor() {

      addKey(BNK_COD);
      addColumn(BNK_NAM);
      addColumn(BNK_NAM2);
      addColumn(BNK_NAM3);
      addColumn(BNK_ADR);
      addColumn(BNK_AD2);
      addColumn(BNK_AD3);
      addColumn(BNK_AD4);
      addColumn(BNK_TEL);
      addColumn(BNK_FAX);
      addColumn(BNK_TLX);
      addColumn(BNK_SWF);

      addRestriction(new FromNowRestriction(this));
      addRestriction(new IntervalRestriction(this));
      addRestriction(new NowRestriction(this));
    }
    /**
     * Nine columns are exempt from the non-empty rule, which leaves BNK_NAM and BNK_ADR among
     * those that must be filled. Any other index passed in gets the rule.
     */
    public void addNonEmptyRule(int index, CellVerifierRule rule) {
        if (index == getColumnIndex(BNK_NAM2) || index == super.getColumnIndex(BNK_NAM3) || index == getColumnIndex(BNK_AD2) || index == super.getColumnIndex(BNK_AD3) || index == getColumnIndex(BNK_AD4) || index == super.getColumnIndex(BNK_TEL) || index == getColumnIndex(BNK_FAX) || index == super.getColumnIndex(BNK_TLX) || index == getColumnIndex(BNK_SWF))
            return;
        addCellVerifierAtColumn(index, rule);
    }


}
