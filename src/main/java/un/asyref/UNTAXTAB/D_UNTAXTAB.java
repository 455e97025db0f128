/*
 * Defines the editor document for the UN_TAX_TAB tax table, keyed by TAX_COD, with three
 * descriptions, a budget code, a budgetary line and a WDE date field. define_HistorizeModel links
 * the budget, tax-company and tax-tariff histories. WDE starts at the current time and carries a
 * KR_HTSetDate rule bound to the budget table, and a cell rule moves it with the edited row's
 * start time. A row rule checks BUD_COD against UN_BUD_TAB at the row's reference date and may
 * shorten the row end time; fireFinalVerify reruns the row rules over every row.
 */
package un.asyref.UNTAXTAB;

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

public class D_UNTAXTAB
        extends D_HTE
        implements C_UNTAXTAB {

    KDocument doc = null;

    public D_UNTAXTAB() {
        super("UN_TAX_TAB");
    }

    // Method for checking coherence of the database model with it's UI model

    public void defineSharedEditor() {
        addKey(TAX_COD); //KEY
        add(WDE).setDateType();
        addColumn(TAX_DSC);
        addColumn(TAX_DSC2);
        addColumn(TAX_DSC3);
        addColumn(BUD_COD);
        addColumn(TAX_LIN);
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    /**
     * Attaches the given rule at the given column, except the TAX_DSC2 and TAX_DSC3 columns, which
     * never receive a rule through this method.
     */
    public void addNonEmptyRule(int index, CellVerifierRule rule) {
        if (!(index == getColumnIndex(TAX_DSC2)) && !(index == getColumnIndex(TAX_DSC3))) {
            addCellVerifierAtColumn(index, rule);
        }
    }

    public void define_HistorizeModel() {
        define_Ht(BUD_TAB, BUD_TAB_EVENT);
        define_Ht(TAX_CMP, TAX_CMP_EVENT);
        define_Ht(TAX_TAR, TAX_TAR_EVENT);
    }

    public void define_ClientBusinessRule() {
        de(WDE).tryToSetContent(new Date());
        // The KR_HTSetDate rule, bound to UN_BUD_TAB and a fresh DataField, runs on WDE at
        // DATA_VERIFY.
        KR_HTSetDate date = new KR_HTSetDate(this, BUD_TAB, new DataField());
        de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
    }

    public void defineDefaultVerifyRules() {
        super.defineDefaultVerifyRules();
        // Same key-cell rule as in the tax-company document: WDE becomes the row start time when
        // that is now or later, otherwise now.
        CellVerifierRule startDateChangedRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                Date now = new Date(System.currentTimeMillis());
                if (isKey(column)) {
                    if ((r.getStartTime() != null) && !r.getStartTime().before(now)) {
                        de(WDE).tryToSetContent(r.getStartTime());
                    } else {
                        de(WDE).tryToSetContent(now);
                    }
                }
            }
        };

        for (int j = 0; j < getColumnCount() + 1; j++) {
            addCellVerifierAtColumn(j, startDateChangedRule);
        }

        // Stored so the anonymous row rule can hand this document to the verifier factory.
        doc = this;
        // The reference date is the row start if it is not in the past, otherwise now. A BUD_COD
        // missing from UN_BUD_TAB at that date is an error and ends the check; for a budget that
        // is found, its VALID_TO caps the row end time.
        RowVerifierRule chkRefTableRule = new RowVerifierRule() {
            public void verify(RestrictedDataPage dp, int row) {
                TableRow r = dp.get(row);
                HTVerifier v;
                Date wde = new Date(System.currentTimeMillis());
                Date endDateBud = null, date = null;
                if ((r.getStartTime() != null) && !r.getStartTime().before(wde))
                    wde = r.getStartTime();
                v = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = v.contains(BUD_TAB, wde, new String[]{BUD_COD}, new Object[]{r.get(getColumnIndex(BUD_COD))});
                if (!found) {
                    dp.getErrorContainer().setError(row, getColumnIndex(BUD_COD), "value not valid !");
                    return;
                } else {
                    endDateBud = (Date) v.find(BUD_TAB, wde, VALID_TO, BUD_COD, r.get(getColumnIndex(BUD_COD))).next();
                    if (endDateBud != null) {
                        date = minDate(r.getEndTime(), endDateBud);
                        // This works because minDate returns one of its arguments. A row end later
                        // than the budget end, or no row end at all, yields the budget end, which
                        // replaces the row end with a warning; an earlier or equal row end is
                        // kept.
                        if (date != r.getEndTime()) {
                            r.setEndTime(date);
                            dp.getErrorContainer().
                                    setWarning(row, dp.columnSize() + 1, "End Time " + "Changed  !");
                        }

                    }
                }
            }
        };

        addRowVerifier(chkRefTableRule);

    }

    /**
     * Earlier of the two dates, ignoring a null one. A tie returns date1.
     */
    public Date minDate(Date date1, Date date2) {
        if (date1 == null) {
            return date2;
        }
        if (date2 == null) {
            return date1;
        }
        // Equal dates return date1, so the caller sees no change when the row end equals the
        // budget end.
        if (!date2.before(date1)) {
            return date1;
        } else {
            return date2;
        }
    }

    /**
     * After the base checks, every registered row rule runs on each row of the restricted page, so
     * every row's budget code and end time are rechecked at final verification.
     */
    public void fireFinalVerify() {
        super.fireFinalVerify();

        RowVerifierRule[] rules = getRowVerifiers();
        RestrictedDataPage p = getRestrictedPage();

        for (int row = 0; row < p.size(); row++) {
            RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
            for (int i = 0; i < rules.length; i++) {
                rules[i].execute(ev);
            }
        }
    }


}
