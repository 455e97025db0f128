/*
 * Defines the unit of measure table as a D_HTE document keyed on the unit code, with three
 * description columns and three date restrictions.
 */
package un.asyref.UNUOMTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * List of units of measure
 */
public class D_UNUOMTAB extends D_HTE implements C_UNUOMTAB {
  public D_UNUOMTAB() {
    super("UN_UOM_TAB");
  }

  public void defineSharedEditor() {
    addKey(C_UNUOMTAB.UOM_COD);
    addColumn(C_UNUOMTAB.UOM_DSC);
    addColumn(C_UNUOMTAB.UOM_DSC2);
    addColumn(C_UNUOMTAB.UOM_DSC3);

    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));
  }

  public void addNonEmptyRule(int a_column, CellVerifierRule a_rule) {
    // Descriptions 2 and 3 are optional
    if (a_column != getColumnIndex(UOM_DSC2) && a_column != getColumnIndex(UOM_DSC3)) {
      addCellVerifierAtColumn(a_column, a_rule);
    }
  }
}
