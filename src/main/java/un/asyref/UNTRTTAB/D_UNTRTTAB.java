/*
 * Defines the treatments table as a D_HTE document keyed on treatment name, with six further
 * columns and three date restrictions, and with no non-empty cell checks.
 */
package un.asyref.UNTRTTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * Treatments list
 */
public class D_UNTRTTAB extends D_HTE implements C_UNTRTTAB  {

	public D_UNTRTTAB() {
		super("UN_TRT_TAB");
	}

	public void defineSharedEditor() 
	{
		addKey( C_UNTRTTAB.TRT_NAM );
		addColumn(C_UNTRTTAB.CHM_NAM);
		addColumn(C_UNTRTTAB.TRT_DURATION);
		addColumn(C_UNTRTTAB.UNIT_DURATION);
		addColumn(C_UNTRTTAB.TRT_TEMP);
		addColumn(C_UNTRTTAB.UNIT_TEMP);
		addColumn(C_UNTRTTAB.TRT_CCT);

    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));

	}


  /**
   * Drops every rule it is given instead of passing it to addCellVerifierAtColumn.
   */
  public void addNonEmptyRule(int a_column, CellVerifierRule a_rule)
  {
    // No column is required
  }  
}
