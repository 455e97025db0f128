/*
 * Defines the UN_CAT_TAB editor on D_HTE, with CAT_NAM as its only field and the three
 * restrictions the sibling tables also use.
 */
package un.asyref.UNCATTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNCATTAB extends D_HTE implements C_UNCATTAB {
  public D_UNCATTAB() {
    super("UN_CAT_TAB");
  }

  @Override
  public void defineSharedEditor() {
    // CAT_NAM is set up as the key only, and no addColumn call follows it.
    addKey(CAT_NAM);
    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));

  }

  // no column gets a non-empty check
  public void addNonEmptyRule(int columnIndex, CellVerifierRule rule){

  }
}
