/*
 * Editor document for UNCTNTAB, keyed by CTN_TYP, with one CTN_DSC column and three restrictions;
 * it adds no business or verify rules.
 */
package un.asyref.UNCTNTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNCTNTAB extends D_HTE implements C_UNCTNTAB
{
	
	public D_UNCTNTAB()
	{
		super("UNCTNTAB");
	}

	public void defineSharedEditor() {
		
		addKey(CTN_TYP);
		addColumn(CTN_DSC);

		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));		
	}
}
