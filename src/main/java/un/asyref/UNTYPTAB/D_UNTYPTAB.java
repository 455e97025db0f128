/*
 * Defines the commodity type table, whose category must exist in the category table at a working
 * date, WDE. A cell rule moves WDE to a future row start time when a key cell is verified. A row
 * rule checks the category at that date and clamps the row end time to the category's VALID_TO.
 * fireFinalVerify reruns every row rule on all rows.
 */
package un.asyref.UNTYPTAB;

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

/**
 * List of commodity types
 */
public class D_UNTYPTAB extends D_HTE implements C_UNTYPTAB {
    /**
     * Set to this document in defineDefaultVerifyRules; inside the anonymous row rule, this is the
     * rule itself, so the outer document is reached through this field.
     */
    KDocument doc = null;

    public D_UNTYPTAB() {
        super("UN_TYP_TAB");
    }

    public void defineSharedEditor() {
        addKey(C_UNTYPTAB.COM_TYP);
        // WDE is added as a date field rather than a table column.
        add(WDE).setDateType();
        addColumn(C_UNTYPTAB.CAT_NAM);
        addColumn(C_UNTYPTAB.BOT_NAM);
        addColumn(C_UNTYPTAB.TAR_COD);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    public void addNonEmptyRule(int a_column, CellVerifierRule a_rule) {
        // No column is required
    }

    public void define_HistorizeModel() {
        define_Ht(CAT_TAB, CAT_TAB_EVENT);
    }

    public void define_ClientBusinessRule() {
        // Seeds WDE with the current time before any row is verified; the KR_HTSetDate rule tied
        // to CAT_TAB then runs on DATA_VERIFY of WDE.
        de(WDE).tryToSetContent(new Date());
        KR_HTSetDate date = new KR_HTSetDate(this, CAT_TAB, new DataField());
        de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
    }

    @Override
    public void defineDefaultVerifyRules() {
        super.defineDefaultVerifyRules();

        // Keeps the working date in line with the start time of the edited row
        CellVerifierRule startDateChangedRule = new CellVerifierRule() {
            public void verify(Object o, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                Date now = new Date(System.currentTimeMillis());

                if (isKey(column)) {
                    // A start time at or after now wins; a past or missing start falls back to
                    // now, so this rule never sets WDE before the current time.
                    if (r.getStartTime() != null && !r.getStartTime().before(now)) {
                        de(WDE).tryToSetContent(r.getStartTime());
                    }
                    else {
                        de(WDE).tryToSetContent(now);
                    }
                }
            }
        };

        // Registers the rule at every index from 0 through getColumnCount(), one past the last
        // column.
        for (int j = 0; j < getColumnCount() + 1; j++) {
            addCellVerifierAtColumn(j, startDateChangedRule);
        }

        doc = this;

        // Checks the category against the category table and limits the end time to the category's
        RowVerifierRule chkRefTableRule = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                Date wde = new Date(System.currentTimeMillis());
                Date endDate = null;

                if (r.getStartTime() != null && !r.getStartTime().before(wde)) {
                    wde = r.getStartTime();
                }

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);

                boolean found = verifier.contains(CAT_TAB, wde, new String[] {CAT_NAM}, new Object[] {r.get(getColumnIndex(CAT_NAM))});

                if (!found) {
                    // An unknown category flags the CAT_NAM cell and skips the end-time clamp.
                    page.getErrorContainer().setError(row, getColumnIndex(CAT_NAM), "value not valid !");
                    return;
                }
                // Only the first VALID_TO returned is used.
                endDate = (Date)verifier.find(CAT_TAB, wde, VALID_TO, CAT_NAM, r.get(getColumnIndex(CAT_NAM))).next();

                if (endDate != null) {
                    Date date = minDate(r.getEndTime(), endDate);
                    // Reference comparison works because minDate hands back the row's own end
                    // object when it is kept. Example: a row with no end and a category VALID_TO
                    // gets that VALID_TO, plus a warning at column index columnSize()+1.
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        addRowVerifier(chkRefTableRule);
    }

    /**
     * A null d1 (no end) gives d2. On equal dates d1 is returned.
     */
    public Date minDate(Date d1, Date d2) {
        if (d1 != null && !d2.before(d1)) {
            return d1;
        }
        return d2;
    }

    @Override
    public void fireFinalVerify() {
        // Replays every row verifier on each row of the restricted page, so rows that were never
        // edited are also checked and clamped.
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
