/*
 * Sets up the editor for table UN_TR1_TAB, with one key code, three description columns and three
 * date restrictions attached in a fixed order. The addNonEmptyRule override filters the base
 * class's non-empty checks so that both secondary descriptions are skipped and any other column
 * index passed in gets the rule.
 */
package un.asyref.UNTR1TAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNTR1TAB extends D_HTE implements C_UNTR1TAB
{

	public D_UNTR1TAB(){
		super("UN_TR1_TAB");
	}

	
	public void defineSharedEditor(){

		addKey(TR1_COD);
		
		addColumn(TR1_DSC);
		addColumn(TR1_DSC2);
		addColumn(TR1_DSC3);
		
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	
	}

	// the secondary descriptions may stay empty
	public void addNonEmptyRule(int columnIndex, CellVerifierRule cr)
	{
		// Both indices are looked up afresh, so this works only after defineSharedEditor has added
		// the columns.
		if (	columnIndex != getColumnIndex(TR1_DSC2) 
			&&	columnIndex != getColumnIndex(TR1_DSC3))
				
			addCellVerifierAtColumn( columnIndex, cr );
	}
	
}
