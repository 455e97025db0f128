/*
 * Builds an editor for bank branches keyed by bank and branch code, where each row's BNK_COD must
 * exist in UN_BNK_TAB at a working date: now, or the row's start time if that is later. A cell
 * rule writes that date into WDE when a key cell is checked. The row rule works the date out
 * again, marks an unknown bank code, and cuts the row's end time to the bank's VALID_TO when that
 * is earlier. fireFinalVerify runs the row rules over every row again after the superclass's
 * check.
 */
package un.asyref.UNBRATAB;

import java.util.Date;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.hte.RestrictedDataPage;
import so.hte.RowVerifierRule;
import so.hte.TableRow;
import so.hte.event.RowVerifierEvent;
import so.kernel.core.DataField;
import so.kernel.core.HTVerifier;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTSetDate;

public class D_UNBRATAB extends D_HTE implements C_UNBRATAB {
	/**
	 * Reference to this document for the row rule's verifier lookup. It is null until
	 * defineDefaultVerifyRules sets it.
	 */
	KDocument doc=null ;
    public D_UNBRATAB() {
        super("UNBRATAB");
    }

    public void defineSharedEditor() {
      addKey(BNK_COD);
      addKey(BRA_COD);
      add(WDE).setDateType();
      addColumn(BRA_NAM);
      addColumn(BRA_NAM2);
      addColumn(BRA_NAM3);
      addColumn(BRA_ADR);
      addColumn(BRA_AD2);
      addColumn(BRA_AD3);
      addColumn(BRA_AD4);
      addColumn(BRA_TEL);
      addColumn(BRA_FAX);
      addColumn(BRA_TLX);
      addColumn(BRA_SWF);

      addRestriction(new FromNowRestriction(this));
      addRestriction(new IntervalRestriction(this));
      addRestriction(new NowRestriction(this));
    }

    public void define_HistorizeModel() {
        define_Ht(BNK_TAB,BNK_TAB_EVENT);
    }
    public void define_ClientBusinessRule(){
        // WDE starts at the current date, and KR_HTSetDate ties it to UN_BNK_TAB on DATA_VERIFY.
        de(WDE).tryToSetContent(new java.util.Date());
        KR_HTSetDate date = new KR_HTSetDate(this,BNK_TAB, new DataField());
        de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
    }
    
    public void defineDefaultVerifyRules(){
        super.defineDefaultVerifyRules();
        CellVerifierRule startDateChangedRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage hteDataPage, int row, int column) {
                TableRow tr = hteDataPage.get(row);
                java.util.Date now = new java.util.Date(System.currentTimeMillis());
                if (isKey(column)) {
                	if ( tr.getStartTime() == null || tr.getStartTime().before(now)) {
                        de(WDE).tryToSetContent( now);
                	} else
                        de(WDE).tryToSetContent(  tr.getStartTime());
                }
            }
        };

        // Indexes 0 through getColumnCount(), one past the last column index, all get the cell
        // rule.
        for (int j = 0; j < getColumnCount() + 1; j++) {
            addCellVerifierAtColumn(j, startDateChangedRule);
        }

        doc=this;
        
        RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify(RestrictedDataPage page, int row) {
				TableRow tr = page.get(row);
				Date now = new Date(System.currentTimeMillis());
				Date wde = now;
				Date endDateBnk = null;
				
                if ( tr.getStartTime() == null || tr.getStartTime().before(now))
					wde=now;
				else
					wde=tr.getStartTime();

		        HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// No blank check comes before the lookup, so an empty BNK_COD is looked up like
				// any other value. If it is not found, the cell is marked and the row's end time
				// is left alone.
				boolean found = verifier.contains(BNK_TAB, wde, new String[] { BNK_COD }, new Object[] { tr.get(getColumnIndex(BNK_COD)) });
				if (found)
					endDateBnk=(Date)verifier.find(BNK_TAB, wde, VALID_TO, BNK_COD, tr.get(getColumnIndex(BNK_COD))).next();
				else {
					page.getErrorContainer().setError(row, getColumnIndex(BNK_COD), "value not valid !");	
					return ;
				}
				 

				// A bank row whose VALID_TO is null leaves the end time unchanged.
				if (endDateBnk!=null) {
					// Example: end time in month 12, bank VALID_TO in month 6. minDate returns the
					// bank date, which is not the end-time object, so the end time becomes month 6
					// with a warning.
					Date minDate = minDate(tr.getEndTime(), endDateBnk) ;
					// Reference comparison: an equal date keeps the end-time object, so only an earlier
					// bank date sets the warning.
					if (minDate!=tr.getEndTime()) {
						tr.setEndTime(minDate);
						page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");	
					}
				}
			}
		};
		addRowVerifier(chkRefTableRule);       
    }
	/**
	 * Returns the earlier date, date1 on a tie; a null date1 (no end) gives date2.
	 */
	public Date minDate(Date date1, Date date2) {
		// date2 must not be null when date1 is not null, since date2.before is called. The row
		// rule passes endDateBnk only after checking it.
		if (date1 != null && !date2.before(date1))
			return date1;
		else return date2;
	}

	/**
	 * After the superclass final verify, every row rule runs on every row of the restricted page,
	 * with a new event per row.
	 */
	public void fireFinalVerify(){
		 super.fireFinalVerify() ;
		 RowVerifierRule[] rules = getRowVerifiers() ;
		 RestrictedDataPage p = getRestrictedPage()  ;
		 for (int i = 0; i < p.size() ; i++){
			RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),i) ;
			for (int j=0;j<rules.length;j++)
				rules[j].execute(ev);
		}
	} 

    /**
     * The indexes are literal numbers, not getColumnIndex lookups as in the other editors. Only 0,
     * 1, 2, 5 and indexes past 12 get the rule.
     */
    public void addNonEmptyRule(int index, CellVerifierRule rule) {
        // columns 3, 4 and 6 to 12 may stay empty
        if (index == 3 || index == 4 || index == 6 || index == 7 || index == 8 || index == 9 || index == 10 || index == 11 || index == 12)
            return;
        addCellVerifierAtColumn(index, rule);
    }

}
