/*
 * Declares the warehouse table editor UN_WHS_TAB with WHS_COD as its key, twelve data columns,
 * three time restrictions, and history links to UN_COF_WHS and UN_WHS_CMP. addNonEmptyRule
 * registers a cell rule only on the columns that are not listed as optional.
 */
package un.asyref.UNWHSTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNWHSTAB extends D_HTE implements C_UNWHSTAB 
{
	
	public D_UNWHSTAB() {
		super("UN_WHS_TAB");
	}

	
	public void defineSharedEditor() {
		addKey(WHS_COD);
		addColumn(WHS_NAM);
		addColumn(WHS_NAM2);
		addColumn(WHS_NAM3);
		addColumn(WHS_CUO);		
		addColumn(WHS_ADR);
		addColumn(WHS_AD2);
		addColumn(WHS_AD3);
		addColumn(WHS_AD4);
		addColumn(WHS_TEL);
		addColumn(WHS_FAX);
		addColumn(WHS_TLX);
		addColumn(WHS_PUB);
		addRestriction(new FromNowRestriction(this));
		addRestriction(new IntervalRestriction(this));
		addRestriction(new NowRestriction(this));
	}
	
	public void addNonEmptyRule(int index, CellVerifierRule rule) {
		if ((!(
				(index==getColumnIndex(WHS_NAM2)) || 
				(index==getColumnIndex(WHS_NAM3)) ||
				(index==getColumnIndex(WHS_AD2)) ||
				(index==getColumnIndex(WHS_AD3)) ||
				(index==getColumnIndex(WHS_AD4)) ||
				(index==getColumnIndex(WHS_TEL)) ||
				(index==getColumnIndex(WHS_FAX)) ||
				(index==getColumnIndex(WHS_TLX)) 
				))) 
			
			addCellVerifierAtColumn(index, rule);
	}
	
	
	public void define_HistorizeModel() {
		// Each linked table gets its own history event, so changes here follow into both tables.
		define_Ht(COF_WHS,COF_WHS_EVENT);
		define_Ht(WHS_CMP,WHS_CMP_EVENT);
	}


}
