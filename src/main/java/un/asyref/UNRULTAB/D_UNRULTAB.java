package un.asyref.UNRULTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 *Cette classe contient la description de la table<br>
 *des regles (UN/ASYREF)<Br>
 *<br>
 *- Nom du doc...<br>
 *<br>
 */
public class D_UNRULTAB extends D_HTE implements C_UNRULTAB {

	public D_UNRULTAB() {
		super("UN_RUL_TAB");
	}

	/********************************************************************************
	  * definition des restrictions couches metiers                                  *
	***********************************************************************************/
	
	public void defineSharedEditor() {
		
		// Only RUL_COD is a key; the other three columns are plain data.
		addKey(RUL_COD);
        
		addColumn(RUL_DSC);
        
        addColumn(RUL_PTY);
		
        addColumn(RUL_DEF);
        
		// The same restriction set as the other reference tables: from now, interval and now.
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));

	}



}
