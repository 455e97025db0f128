/*
 * Defines the transport document code table as a D_HTE document keyed on the code, with three
 * further columns and three date restrictions.
 */
package un.asyref.UNTRDTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * Transport document code list
 */
public class D_UNTRDTAB extends D_HTE implements C_UNTRDTAB  {

	public D_UNTRDTAB() {
		super("UN_TRD_TAB");
	}

	public void defineSharedEditor() 
	{
		// The code is the only key; the other fields are plain columns.
		addKey( C_UNTRDTAB.TRD_COD );
		addColumn(C_UNTRDTAB.TRD_DSC);
		addColumn(C_UNTRDTAB.TRD_GRP);
		addColumn(C_UNTRDTAB.TRD_CTL);

    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));

	}

	
}
