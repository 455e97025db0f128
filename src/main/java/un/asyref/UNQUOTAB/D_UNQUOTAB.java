/*
 * Defines the UN_QUO_TAB editor, keyed by quota code with three description columns and the three
 * date restrictions. It overrides addNonEmptyRule so that a rule passed for the second or third
 * description is dropped.
 */
package un.asyref.UNQUOTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNQUOTAB extends D_HTE implements C_UNQUOTAB {
		public D_UNQUOTAB(){
            super("UN_QUO_TAB");
		 } 
	  
	    public void defineSharedEditor(){
			addKey(QUO_COD);
	
			addColumn(QUO_DSC);
			addColumn(QUO_DSC2);
			addColumn(QUO_DSC3);
			
			addRestriction(new FromNowRestriction(this));
			addRestriction(new IntervalRestriction(this));
			addRestriction(new NowRestriction(this));
		}
	    
	    // the second and third descriptions may stay empty
	    public void addNonEmptyRule(int index,CellVerifierRule rule){
	    	// An index matching the QUO_DSC2 or QUO_DSC3 column returns before anything is added,
	    	// so those columns get no rule from this call, while every other column does.
	    	if(index==getColumnIndex(QUO_DSC2)||index==getColumnIndex(QUO_DSC3)) return;
	    	addCellVerifierAtColumn(index,rule);
	    }
}
