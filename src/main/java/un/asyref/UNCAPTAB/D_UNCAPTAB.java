/*
 * Defines the UNCAPTAB editor on D_HTE, with CAP_COD as the key and four further columns, and
 * filters non-empty rules so that the two optional description columns never receive one.
 */
package un.asyref.UNCAPTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNCAPTAB extends D_HTE implements C_UNCAPTAB {
  
  public D_UNCAPTAB() {
    super("UNCAPTAB");
  }


  @Override
  public void defineSharedEditor() {
    addKey(CAP_COD);
    addColumn(CAP_DSC);
    addColumn(CAP_DSC2);
    addColumn(CAP_DSC3);
    addColumn(CAP_LIC);
    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));
  }

  // the second and third descriptions are optional
  public void addNonEmptyRule(int columnIndex, CellVerifierRule rule){
    // Indexes are looked up through getColumnIndex on every call, so the skip follows wherever the
    // columns actually sit; any other index, CAP_LIC included, is handed the rule.
    if(columnIndex == getColumnIndex(D_UNCAPTAB.CAP_DSC2) ||
            columnIndex == getColumnIndex(D_UNCAPTAB.CAP_DSC3)){
      return;
    }
    else{
      addCellVerifierAtColumn(columnIndex, rule);
    }
  }
}
