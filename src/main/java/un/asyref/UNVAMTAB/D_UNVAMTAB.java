/*
 * Declares the UNVAMTAB table editor with VAM_COD as its key, VAM_DSC as a column, and three time
 * restrictions: from now, interval and now.
 */
package un.asyref.UNVAMTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNVAMTAB extends D_HTE implements C_UNVAMTAB{

	public D_UNVAMTAB() {
		super("UNVAMTAB");
	}
	
	
	public void defineSharedEditor() {
		addKey(VAM_COD);
		addColumn(VAM_DSC);
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	
}
