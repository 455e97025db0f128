/*
 * Sets up the editor for table UN_TOP_TAB, with one key code, three description columns and three
 * date restrictions attached in a fixed order. The addNonEmptyRule override filters the base
 * class's non-empty checks so that both secondary descriptions are skipped and any other column
 * index passed in gets the rule.
 */
package un.asyref.UNTOPTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNTOPTAB extends D_HTE implements C_UNTOPTAB
{



	public D_UNTOPTAB()
	{
		super("UN_TOP_TAB");
	}

	public void defineSharedEditor()
	{
		addKey(TOP_COD);
		
		addColumn(TOP_DSC);
		addColumn(TOP_DSC2);
		addColumn(TOP_DSC3);
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}

	// the secondary descriptions may stay empty
	public void addNonEmptyRule(int columnIndex, CellVerifierRule cr)
	{
		// Both indices are looked up afresh, so this works only after defineSharedEditor has added
		// the columns.
		if (	columnIndex != getColumnIndex(TOP_DSC2) 
			&&	columnIndex != getColumnIndex(TOP_DSC3))
				
			addCellVerifierAtColumn( columnIndex, cr );
	}

}
