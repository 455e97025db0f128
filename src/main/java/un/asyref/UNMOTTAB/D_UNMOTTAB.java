/*
 * Declares the UN_MOT_TAB table on D_HTE, keyed by MOT_COD with three description columns and the
 * shared restrictions, and links it to UN_CUO_MOT and UN_CTY_MOT through define_Ht.
 */
package un.asyref.UNMOTTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNMOTTAB extends D_HTE implements C_UNMOTTAB {
    
    public D_UNMOTTAB() {
       super("UN_MOT_TAB");
    }

    public void defineSharedEditor() {

       addKey   (MOT_COD);
       addColumn (MOT_DSC);
       addColumn (MOT_DSC2);
       addColumn (MOT_DSC3);

       addRestriction( new FromNowRestriction(this));
       addRestriction( new IntervalRestriction(this));
       addRestriction( new NowRestriction(this));
       }

    public void addNonEmptyRule(int index, CellVerifierRule rule) {
       // Skips indexes 2 and 3 by position, so reordering the columns in defineSharedEditor
       // changes which columns may stay empty.
       if (index != 2 && index != 3)
          addCellVerifierAtColumn(index, rule);
    }
    public void define_HistorizeModel() {
      define_Ht(CUO_MOT, CUO_MOT_EVENT);
      define_Ht(CTY_MOT, CTY_MOT_EVENT);
    }
}
