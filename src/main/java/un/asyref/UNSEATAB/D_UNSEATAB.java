/*
 * Sets up the editor for the UN_SEA_TAB table. SEA_COD is its key and SEA_DSC a plain column, and
 * the editor gets three time restrictions: from-now, interval and now.
 */
package un.asyref.UNSEATAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNSEATAB extends D_HTE implements C_UNSEATAB {
	//  Constructor
	public D_UNSEATAB() {
		super("UN_SEA_TAB");
	}
	public void defineSharedEditor() {

		addKey(SEA_COD);
		addColumn(SEA_DSC);
		// restrictions
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
}
