/*
 * Defines the editor document for the UN_TAX_CMP table, keyed by a taxation list code plus a
 * company code, with a WDE date field. defineSharedEditor declares the keys and the date
 * restrictions, and define_HistorizeModel links the UN_TAX_LST history. defineDefaultVerifyRules
 * installs two rules: a cell rule that keeps WDE in step with the edited row's start time, and a
 * row rule that validates the list code against the list history and the company code through a
 * server event. fireFinalVerify reruns the registered row rules over every row, so
 * defineDefaultVerifyRules must have registered them first.
 */
package un.asyref.UNTAXCMP;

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
import so.kernel.core.DataSet;
import so.kernel.core.HTVerifier;
import so.kernel.core.KDocument;
import so.kernel.core.TransactionEvent;

public class D_UNTAXCMP
        extends D_HTE
        implements C_UNTAXCMP {

    /**
     * Holds this document for the anonymous rules, inside which this means the rule. It is set in
     * defineDefaultVerifyRules just before the row rule is built; the verifier factory and
     * applyMiddleEvent both take it.
     */
    KDocument doc = null;

    public D_UNTAXCMP() {
        super("UN_TAX_CMP");
    }

    //******************************************************************************************
    //METHOD FOR CHECKING COHERENCE OF DATABASE MODEL WITH IT'S UI MODEL
    public void defineSharedEditor() {
        // LST_COD and CMP_COD together form the row key, and the cell rule below reacts only to
        // edits in key columns.
        addKey(LST_COD); //KEY
        addKey(CMP_COD); //KEY

        add(WDE).setDateType();
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }


    public void define_HistorizeModel() {
        define_Ht(LST_TAB, LST_TAB_EVENT);
    }

    public void define_ClientBusinessRule() {
        // WDE starts at the current date and time; the cell rule below moves it whenever a key
        // cell is verified.
        de(WDE).tryToSetContent(new Date());
    }


    public void defineDefaultVerifyRules() {
        super.defineDefaultVerifyRules();

        // On a key cell, WDE becomes the row start time if that is now or later, otherwise now.
        // For example, a row starting next month sets WDE to that start, while a row started last
        // year sets it to the current moment. Non-key columns leave WDE as it is.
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

        // One shared rule instance is attached at each index from 0 through getColumnCount(); it
        // acts only on key columns.
        for (int j = 0; j < getColumnCount() + 1; j++) {
            addCellVerifierAtColumn(j, startDateChangedRule);
        }


        // Code for validating the row content
        doc = this;
        // The reference date is the row start time when it is not in the past, otherwise now. A
        // list code that is absent from UN_TAX_LST at that date is marked as an error and the
        // check stops. Otherwise the list's VALID_TO may shorten the row end time, and the company
        // code is then checked on the server.
        RowVerifierRule chkRefTableRule = new RowVerifierRule() {
            public void verify(RestrictedDataPage dp, int row) {
                TableRow r = dp.get(row);
                HTVerifier v;
                Date wde = new Date(System.currentTimeMillis());
                Date endDateLst = null, date = null;
                if ((r.getStartTime() != null) && !r.getStartTime().before(wde))
                    wde = r.getStartTime();
                v = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = v.contains(LST_TAB, wde, new String[]{LST_COD}, new Object[]{r.get(getColumnIndex(LST_COD))});
                if (!found) {
                    dp.getErrorContainer().setError(row, getColumnIndex(LST_COD), "value not valid !");
                    return;
                } else {
                    // Takes the first VALID_TO the lookup yields for this list code; a null
                    // VALID_TO leaves the row end time alone.
                    endDateLst = (Date) v.find(LST_TAB, wde, VALID_TO, LST_COD, r.get(getColumnIndex(LST_COD))).next();
                    if (endDateLst != null) {
                        date = minDate(r.getEndTime(), endDateLst);
                        // A reference comparison is enough because minDate returns one of its own
                        // arguments. A row end at month 12 with a list end at month 6 yields the
                        // list end, which is stored and warned about. A null row end also takes
                        // the list end.
                        if (date != r.getEndTime()) {
                            r.setEndTime(date);
                            dp.getErrorContainer().
                                    setWarning(row, dp.columnSize() + 1, "End Time " + "Changed  !");
                        }
                    }
                    DataSet source = new DataSet();
                    source.add(COD);
                    source.de(COD).tryToSetContent(r.get(getColumnIndex(CMP_COD)));
                    source.add(DAT);
                    // DAT is the row's own date, the local wde above.
                    source.de(DAT).tryToSetContent(wde);
                    //Check the company code on the server
                    TransactionEvent te = doc.applyMiddleEvent(CMP_CHK, source);
                    // An exception or a missing result is reported as an error on the company
                    // column. A result without NAM marks the code as incorrect, and a STA that is
                    // absent or not true marks the company as suspended.
                    if ((te.getException() != null) || (te.getResult() == null)) {

                        dp.getErrorContainer().setError(row, getColumnIndex(CMP_COD), "System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
                    } else {
                        if (te.getResult().de(NAM) == null) {
                            dp.getErrorContainer().setError(row, getColumnIndex(CMP_COD), "Company code incorrect");
                        } else if ((te.getResult().de(STA) == null) || !(te.getResult().de(STA).getBoolean(false))) {
                            dp.getErrorContainer().setError(row, getColumnIndex(CMP_COD), "Company is suspended");
                        }
                    }
                }
            }
        };

        addRowVerifier(chkRefTableRule);

    }

    /**
     * Earlier of two dates, where null counts as absent. Returns null only when both are null, and
     * date1 on a tie.
     */
    public Date minDate(Date date1, Date date2) {
        if (date1 == null) {
            return date2;
        }
        if (date2 == null) {
            return date1;
        }
        // Equal dates return date1, so the caller's reference check sees no change when the row
        // end equals the list end.
        if (!date2.before(date1)) {
            return date1;
        } else {
            return date2;
        }
    }

    /**
     * After the base checks, every registered row rule runs on each row of the restricted page,
     * one row at a time in registration order. Each row is therefore rechecked against the list
     * and company at final verification.
     */
    public void fireFinalVerify() {
        super.fireFinalVerify();

        RowVerifierRule[] rules = getRowVerifiers();
        RestrictedDataPage p = getRestrictedPage();

        for (int row = 0; row < p.size(); row++) {
            // A fresh event is built for each row from the current restricted page.
            RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
            for (int i = 0; i < rules.length; i++) {
                rules[i].execute(ev);
            }
        }
    }


}
