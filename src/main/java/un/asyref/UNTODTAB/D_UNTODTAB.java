/*
 * Sets up the editor for table UN_TOD_TAB, with one key code, three description columns and three
 * date restrictions attached in a fixed order. The addNonEmptyRule override filters the base
 * class's non-empty checks so that both secondary descriptions are skipped and any other column
 * index passed in gets the rule.
 */
package un.asyref.UNTODTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNTODTAB extends D_HTE implements C_UNTODTAB
{



	public D_UNTODTAB()
	{
		super("UN_TOD_TAB");
	}

	public void defineSharedEditor()
	{
		addKey(TOD_COD);
		
		addColumn(TOD_DSC);
		addColumn(TOD_DSC2);
		addColumn(TOD_DSC3);
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}

	// the secondary descriptions may stay empty
	public void addNonEmptyRule(int columnIndex, CellVerifierRule cr)
	{
		// Both indices are looked up afresh, so this works only after defineSharedEditor has added
		// the columns.
		if (	columnIndex != getColumnIndex(TOD_DSC2) 
			&&	columnIndex != getColumnIndex(TOD_DSC3))
				
			addCellVerifierAtColumn( columnIndex, cr );
	}

}
