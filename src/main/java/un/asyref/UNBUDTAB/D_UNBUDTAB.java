/*
 * Builds the UNBUDTAB shared editor on the D_HTE base, with BUD_COD as the key and BUD_DSC as the
 * one extra column.
 */
package un.asyref.UNBUDTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNBUDTAB extends D_HTE implements C_UNBUDTAB {

  public D_UNBUDTAB() {
    super("UNBUDTAB");
  }

  @Override
  public void defineSharedEditor() {
    addKey(BUD_COD);
    addColumn(BUD_DSC);
    // Each of the three restrictions is built around this document, the same set the sibling
    // tables register.
    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));
  }

}
