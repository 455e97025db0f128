/*
 * Defines the UN_PRT_TAB editor with printer code as key and description and setup as columns,
 * limited by the from-now, interval and now restrictions, with no verifiers of its own.
 */
package un.asyref.UNPRTTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNPRTTAB extends D_HTE implements C_UNPRTTAB {
	
	
		public D_UNPRTTAB(){
            super("UN_PRT_TAB");
		 }
	    
		public void defineSharedEditor(){
			addKey(PRT_COD);
			
			addColumn(PRT_DSC);
			addColumn(PRT_STP);
			
			
			addRestriction(new FromNowRestriction(this));
			addRestriction(new IntervalRestriction(this));
			addRestriction(new NowRestriction(this));
		}
			
	
}
