package un.asyref.UNSCNTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.kernel.core.DataField;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTSetDate;

/**
 * <p>
 * Description: UNSCNTAB (Scenario table)
 * </p>
 */
public class D_UNSCNTAB extends D_HTE implements C_UNSCNTAB {
	
	public D_UNSCNTAB() {
		super("UNSCNTAB");
	}

	
            
           
	/**
	* Restrictions
	*/
    public void defineSharedEditor() {
        addKey(SCN_COD);
        addColumn(SCN_DSC);
        addColumn(SCN_DSC2);
        addColumn(SCN_DSC3);
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
	}
    
      
	/**
	 * Regle de non-vide, sauf pour SCN_DSC2 et SCN_DSC3
	 */
    public void addNonEmptyRule(int index, CellVerifierRule rule) {
    	// The non-empty rule applies to every column except SCN_DSC2 and SCN_DSC3, which may stay
    	// empty.
    	if (index != getColumnIndex(SCN_DSC2) && index != getColumnIndex(SCN_DSC3))
    		this.addCellVerifierAtColumn(index, rule);
	}
	
	/**
	 * Ajout d'information au Donnees metier
	 */
	public void define_DataModel() {
		// These are added to the data model only, not as table columns.
		add(WDE);
        add(TMZ);
    }
    

	/**
	 * define_HistorizeModel
	 */
	public void define_HistorizeModel() {
		// The history model uses UN_ATD_TAB and its event table.
		define_Ht(UN_ATD_TAB,ATD_TAB_EVENT);

	}
   

	/**
	 * Definition des regles de <i>gestion client</i> pour le document
	 */
	public void define_ClientBusinessRule() {

		// Runs once at document init and sets WDE to today with no time part.
		addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
		
		//		load effect date
		KR_HTSetDate date = new KR_HTSetDate(this, UN_ATD_TAB, new DataField());
		// Every verified change to WDE goes through KR_HTSetDate with UN_ATD_TAB.
		de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);


    }

}
