/*
 * Builds an editor over a historized table keyed by ATO_COD, where each row's tax and budget codes
 * must exist in UN_TAX_TAB and UN_BUD_TAB at a working date: now, or the row's start time if that
 * is later. A cell rule writes the working date into WDE when a key cell is checked, and the row
 * rule works it out again on its own. The row rule then cuts the row's end time to the earliest of
 * that end time and the VALID_TO of the codes it found. fireFinalVerify runs the row rules over
 * every row again after the superclass's final check.
 */
package un.asyref.UNATOTAB;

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

public class D_UNATOTAB extends D_HTE implements C_UNATOTAB {
	/**
	 * Lets the anonymous row rule pass this document to the verifier factory. It stays null until
	 * defineDefaultVerifyRules sets it, just before that rule is created.
	 */
	KDocument doc=null ;
    public D_UNATOTAB() {
        super("UNATOTAB");
    }

    public void defineSharedEditor() {

        addKey(ATO_COD);
        add(WDE).setDateType();
        addColumn(ATO_SDC);
        addColumn(ATO_LDC);
        addColumn(TAX_COD);
        addColumn(BUD_COD);
        addColumn(BUD_LIN);
        addColumn(ATO_FRM);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }
    /**
     * Tax code, budget code and budget line get no non-empty rule, so they may stay blank. The row
     * rule skips the lookup for a blank tax or budget code.
     */
    public void addNonEmptyRule(int index, CellVerifierRule rule) {
        if (index == getColumnIndex(TAX_COD) || index == super.getColumnIndex(BUD_COD) || index == getColumnIndex(BUD_LIN))
            return;
        addCellVerifierAtColumn(index, rule);
    }
    public void define_HistorizeModel() {
        define_Ht(TAX_TAB,TAX_TAB_EVENT);
        define_Ht(BUD_TAB,BUD_TAB_EVENT);

    }
    public void define_ClientBusinessRule(){
        // WDE starts at the current date. The two KR_HTSetDate rules, one per reference table, run
        // on DATA_VERIFY of WDE.
        de(WDE).tryToSetContent(new java.util.Date());
        KR_HTSetDate date = new KR_HTSetDate(this,TAX_TAB, new DataField());
        de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
        KR_HTSetDate date2 = new KR_HTSetDate(this,BUD_TAB, new DataField());
        de(WDE).addRule(date2, KernelEventConstants.DATA_VERIFY);
    }
    public void defineDefaultVerifyRules(){
        super.defineDefaultVerifyRules();
        CellVerifierRule startDateChangedRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage hteDataPage, int row, int column) {
                TableRow tr = hteDataPage.get(row);
                java.util.Date now = new java.util.Date(System.currentTimeMillis());

                // Only key cells move WDE. A missing or past start time gives now, and a future
                // one is used as it is, so a row starting next month is looked up as of that
                // start.
                if (isKey(column)) {
                	if ( tr.getStartTime() == null || tr.getStartTime().before(now)) {
                        de(WDE).tryToSetContent( now);
                	} else
                        de(WDE).tryToSetContent(  tr.getStartTime());
                }
            }
        };

        // j runs from 0 to getColumnCount() inclusive, so with a count of 7 the rule is added at
        // indexes 0 through 7.
        for (int j = 0; j < getColumnCount() + 1; j++) {
            addCellVerifierAtColumn(j, startDateChangedRule);
        }

        doc=this;

        RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify(RestrictedDataPage page, int row) {
				TableRow tr = page.get(row);
				Date now = new Date(System.currentTimeMillis());
				Date wde = now;
				Date endDateTax = null;
				Date endDateBud = null;
                if ( tr.getStartTime() == null || tr.getStartTime().before(now))
					wde=now;
				else
					wde=tr.getStartTime();

		        HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// The lookup runs before the blank check, but its result is used only for a
				// non-blank code. A blank tax code leaves endDateTax null.
				boolean found = verifier.contains(TAX_TAB, wde, new String[] { TAX_COD }, new Object[] { tr.get(getColumnIndex(TAX_COD)) });
				String s = (String)tr.get(getColumnIndex(TAX_COD));
				if (s!=null && !"".equals(s)) {
					if (found)
						endDateTax=(Date)verifier.find(TAX_TAB, wde, VALID_TO, TAX_COD, tr.get(getColumnIndex(TAX_COD))).next();
					else {
						// An unknown tax code marks the cell and returns, so that row's budget
						// code and end time are not checked.
						page.getErrorContainer().setError(row, getColumnIndex(TAX_COD), "value not valid !");	
						return ;
					}
				}
				found = verifier.contains(BUD_TAB, wde, new String[] { BUD_COD }, new Object[] { tr.get(getColumnIndex(BUD_COD)) });
				String s1 = (String)tr.get(getColumnIndex(BUD_COD));
				if (s1!=null && !"".equals(s1)) {
					// An unknown budget code only marks the cell; a tax date found above can still
					// cut the end time.
					if (found)
						endDateBud=(Date)verifier.find(BUD_TAB, wde, VALID_TO, BUD_COD, tr.get(getColumnIndex(BUD_COD))).next();
					else
						page.getErrorContainer().setError(row, getColumnIndex(BUD_COD), "value not valid !");	
				}

				// The end time is cut when either code resolved. If the tax code expires
				// first, the row ends at the tax VALID_TO.
				if (endDateTax!=null || endDateBud!=null) {
					// Example: end time in month 12, tax VALID_TO in month 6, budget code blank.
					// The inner call returns the tax date, the outer call returns it too, and the
					// row now ends in month 6.
					Date minDate = minDate(tr.getEndTime(), minDate(endDateTax, endDateBud)) ;
					// Reference comparison: any result other than the end-time object itself sets the
					// warning; an equal date keeps that object.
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
	 * Returns the earlier date, date1 on a tie; a null date is no limit.
	 */
	public Date minDate(Date date1, Date date2) {
		// && binds before ||, so a null date2 returns date1 at once, even when date1 is null; both
		// null gives null.
		if (date2 == null || date1 != null && !date2.before(date1))
			return date1;
		else return date2;
	}

	/**
	 * After the superclass check, each row gets a new RowVerifierEvent, which goes through every
	 * row rule in the order they were registered. End times are cut and cells marked again at
	 * final verify.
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



}
