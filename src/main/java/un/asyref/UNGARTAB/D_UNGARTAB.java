/*
 * Sets up the UN_GAR_TAB editor with GAR_COD as its key, GAR_DSC as a column, and from-now,
 * interval and now restrictions, using identifiers from C_UNGARTAB.
 */
package un.asyref.UNGARTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNGARTAB extends D_HTE implements C_UNGARTAB {

	public D_UNGARTAB() {
		super("UN_GAR_TAB");
	}

	public void defineSharedEditor() {
		addKey(GAR_COD);
		addColumn(GAR_DSC);
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
}
