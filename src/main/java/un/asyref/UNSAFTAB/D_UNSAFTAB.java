package un.asyref.UNSAFTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 *Cette classe contient la description de la table<br>
 *des codes des actions demandees<br>
 *(UN/ASYREF) <Br>
 *<br>
 *- Nom du doc...<br>
 *<br>
 */
public class D_UNSAFTAB extends D_HTE implements C_UNSAFTAB {

	public D_UNSAFTAB() {
		super("UN_SAF_TAB");
	}

	/********************************************************************************
	  * definition des restrictions couches metiers                                  *
	***********************************************************************************/
	
	// aucune regle de non-vide
	public void addNonEmptyRule(int index, CellVerifierRule rule) {
	}

	public void defineSharedEditor() {
		
		// addNonEmptyRule is overridden to do nothing, so no rule passed to it is attached to any
		// column, key included.
		addKey(REQ_ACT);
        
		// ACT_NBR is stored as entered; no other check is defined here.
		addColumn(ACT_NBR);
        		
		// The same time restrictions as the other reference tables.
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));

	}



}
