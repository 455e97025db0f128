/*
 * Dated editor for UN_IND_TAB with IND_COD as key and IND_DSC as a column, plus the from-now,
 * interval and now restrictions of the table-editor library.
 */
package un.asyref.UNINDTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNINDTAB extends D_HTE implements C_UNINDTAB{
	public D_UNINDTAB(){
		super("UN_IND_TAB");
	}
	public void defineSharedEditor(){
		addKey(IND_COD);
		addColumn(IND_DSC);
	
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}	
}
