package un.asyref.UNRTXTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 *Cette classe contient la description de la table<br>
 *des notes generales (UN/ASYREF)<Br>
 *<br>
 *- Nom du doc...<br>
 *<br>
 */
public class D_UNRTXTAB extends D_HTE implements C_UNRTXTAB {

	public D_UNRTXTAB() {
		super("UN_RTX_TAB");
	}

	/********************************************************************************
	  * definition des restrictions couches metiers                                  *
	***********************************************************************************/
	
	public void defineSharedEditor() {
		
		// A single key column, so a note is identified by its code alone.
		addKey(RTX_COD);
        
		addColumn(RTX_DSC);
        
        addColumn(RTX_RAT);
		
		// The same three time restrictions as the other reference tables: from now, interval and
		// now.
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));

	}



}
