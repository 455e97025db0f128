package un.asyref.UNMKTTAB;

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

public class D_UNMKTTAB extends D_HTE implements C_UNMKTTAB {
    /**
     * Refers to this same editor once defineDefaultVerifyRules has assigned it and is null before
     * that; the anonymous row rules and define_ClientBusinessRule both reach the editor through
     * it.
     */
    KDocument doc = null;

    /*********************************************************
     * Constructors
     ********************************************************/
    public D_UNMKTTAB() {
        // Binds the editor to the UN_MKT_TAB table only; the columns are declared later in
        // defineSharedEditor.
        super("UN_MKT_TAB");
    }

    /**
     * getColumnIndex looks columns up by the names declared here, so renaming or removing one must
     * be matched in addNonEmptyRule and in every row verifier below, which fetch cells by these
     * same strings.
     */
    public void defineSharedEditor() {
        this.addKey("MKT_COD");
        this.addColumn("MKT_DSC");
        this.addColumn("IGW_VAL");
        this.addColumn("IGW_CUR");
        this.addColumn("INW_VAL");
        this.addColumn("INW_CUR");
        this.addColumn("IU1_VAL");
        this.addColumn("IU1_CUR");
        this.addColumn("IU2_VAL");
        this.addColumn("IU2_CUR");
        this.addColumn("IU3_VAL");
        this.addColumn("IU3_CUR");
        this.addColumn("EGW_VAL");
        this.addColumn("EGW_CUR");
        this.addColumn("ENW_VAL");
        this.addColumn("ENW_CUR");
        this.addColumn("EU1_VAL");
        this.addColumn("EU1_CUR");
        this.addColumn("EU2_VAL");
        this.addColumn("EU2_CUR");
        this.addColumn("EU3_VAL");
        this.addColumn("EU3_CUR");
        this.addColumn("MKT_MOD");
        this.addColumn("STA_MOD");
        this.addColumn("RUL_COD");
        this.addColumn("RUL_TXT");
        this.addColumn("ST1_UNT");
        this.addColumn("ST2_UNT");
        this.addColumn("ST3_UNT");
        // WDE is added with add rather than addColumn and typed as a date; the key-cell rule and
        // define_ClientBusinessRule write the working date into it, and the KR_HTSetDate rules
        // hang on its verify event.
        this.add("WDE").setDateType();
        this.addRestriction(new FromNowRestriction(this));
        this.addRestriction(new IntervalRestriction(this));
        this.addRestriction(new NowRestriction(this));
    }

    /**
     * Attaches the given rule only to columns outside the 27 listed names, so every *_VAL, *_CUR
     * and *_UNT column, both mode columns and both rule columns may stay blank; of the declared
     * names only the key MKT_COD and MKT_DSC are absent from the list. A new column added in
     * defineSharedEditor gets the rule unless it is also added to this condition.
     */
    public void addNonEmptyRule(int index, CellVerifierRule rule) {
        if (index != getColumnIndex("IGW_VAL") && index != getColumnIndex("IGW_CUR") &&
                index != getColumnIndex("INW_VAL") && index != getColumnIndex("INW_CUR") &&
                index != getColumnIndex("EGW_VAL") && index != getColumnIndex("EGW_CUR") &&
                index != getColumnIndex("ENW_VAL") && index != getColumnIndex("ENW_CUR") &&
                index != getColumnIndex("ST1_UNT") && index != getColumnIndex("IU1_VAL") &&
                index != getColumnIndex("IU1_CUR") && index != getColumnIndex("EU1_VAL") &&
                index != getColumnIndex("EU1_CUR") && index != getColumnIndex("ST2_UNT") &&
                index != getColumnIndex("IU2_VAL") && index != getColumnIndex("IU2_CUR") &&
                index != getColumnIndex("EU2_VAL") && index != getColumnIndex("EU2_CUR") &&
                index != getColumnIndex("STA_MOD") && index != getColumnIndex("MKT_MOD") &&
                index != getColumnIndex("ST3_UNT") && index != getColumnIndex("IU3_VAL") &&
                index != getColumnIndex("IU3_CUR") && index != getColumnIndex("EU3_VAL") &&
                index != getColumnIndex("EU3_CUR") && index != getColumnIndex("RUL_COD") &&
                index != getColumnIndex("RUL_TXT")) {
            // Example: for the index of MKT_DSC none of the 27 comparisons matches, so the whole
            // condition is true and the rule is attached; for IGW_VAL the very first comparison is
            // false and nothing is added.
            addCellVerifierAtColumn(index, rule);
        }
    }

    /**
     * Links this editor to the history of three reference tables, each with its own event name;
     * these are the same tables whose dates the KR_HTSetDate rules in define_ClientBusinessRule
     * follow, and UN_CUR_TAB is also the table the row verifiers query.
     */
    public void define_HistorizeModel() {
        define_Ht("UN_CUR_TAB", "CUR_TAB_EVENT");
        define_Ht("UN_UOM_TAB", "UOM_TAB_EVENT");
        define_Ht("UN_RUL_TAB", "RUL_TAB_EVENT");
    }

    public void define_ClientBusinessRule() {
        // WDE starts at the current moment before any row is edited; the key-cell rule later
        // replaces it with a row's start time when that start lies ahead.
        de("WDE").tryToSetContent(new java.util.Date());
        // One KR_HTSetDate rule is built per reference table, each with its own fresh DataField,
        // and all three are registered on WDE's DATA_VERIFY event, so verifying WDE triggers the
        // rule for every one of the three tables.
        KR_HTSetDate date = new KR_HTSetDate(this, "UN_CUR_TAB", new DataField());
        de("WDE").addRule(date, KernelEventConstants.DATA_VERIFY);

        KR_HTSetDate dateRUL = new KR_HTSetDate(this, "UN_RUL_TAB", new DataField());
        de("WDE").addRule(dateRUL, KernelEventConstants.DATA_VERIFY);

        KR_HTSetDate dateUOM = new KR_HTSetDate(this, "UN_UOM_TAB", new DataField());
        de("WDE").addRule(dateUOM, KernelEventConstants.DATA_VERIFY);

        // doc is this editor, so this disables the editor itself; because doc is assigned only in
        // defineDefaultVerifyRules, this line throws NullPointerException if that method has not
        // run yet.
        doc.setEnabled(false);
    }

    @Override
    public void defineDefaultVerifyRules() {
        // The base class's default rules are kept and the rules below are added after them.
        super.defineDefaultVerifyRules();
        // When a key cell changes, WDE follows the row's start date if it is not in the past
        CellVerifierRule startDateChangedRule = new CellVerifierRule() {
            // Runs for every column the rule is attached to but acts only on key columns, so
            // editing any other cell leaves WDE alone. Example: a start time one day ahead is not
            // before now, so WDE receives that start time; a start time an hour ago, or none at
            // all, gives WDE the current moment.
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                Date now = new Date(System.currentTimeMillis());

                if (isKey(column) == true) {
                    if (r.getStartTime() == null || r.getStartTime().before(now))
                        de("WDE").tryToSetContent(now);
                    else
                        de("WDE").tryToSetContent(r.getStartTime());
                }
            }
        };
        // The same rule instance goes on indexes 0 through getColumnCount(), and the isKey check
        // inside decides whether it does anything for a given column.
        for (int j = 0; j < getColumnCount() + 1; j++) {
            addCellVerifierAtColumn(j, startDateChangedRule);
        }

        // The row rules read doc only when they run, not when they are created, so it must be set
        // before any of them executes.
        doc = this;
        // Each currency column must exist in UN_CUR_TAB; the row end time is capped by the currency's VALID_TO
        RowVerifierRule chkRefTableRule = new RowVerifierRule() {
            // Checks IGW_CUR; the other nine rules below repeat these steps for one other currency
            // column each.
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                // The lookup date is now unless the row starts now or later, so a row starting in
                // the future is checked against the currencies valid on its own start time rather
                // than today.
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                // contains is called even when the cell is empty, but its result is used only once
                // the value is non-null and non-empty, so a blank currency cell never raises an
                // error and never caps the end time.
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("IGW_CUR"))});
                String s = (String) r.get(getColumnIndex("IGW_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        // On an unknown currency the error goes on that cell and the method
                        // returns before reading VALID_TO, so the end time is left untouched.
                        page.getErrorContainer().setError(row, getColumnIndex("IGW_CUR"), "value not valid !");
                        return;
                    }
                    // Only the first result of find is read; its VALID_TO is cast to Date, and if
                    // that value is null the end time is not changed below.
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("IGW_CUR"))).next();
                }
                if (endDateCur != null) {
                    // Example: with an open-ended row (end time null) and a VALID_TO set, minDate
                    // returns VALID_TO, which is not the row's end time, so the end time becomes
                    // VALID_TO and a warning is raised; if the row already ends before VALID_TO,
                    // the row's own object comes back and nothing happens.
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    // A reference comparison is enough because minDate always returns one of its
                    // two arguments. Getting the row's own end time back means it was already the
                    // earlier or equal date, so nothing is changed.
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        // Unlike the error above, the warning is placed at column index
                        // page.columnSize() + 1 rather than at the currency cell's index.
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check as the IGW_CUR rule, applied to EGW_CUR; it compares against the end time as
        // it stands when it runs, which an earlier rule may already have shortened.
        RowVerifierRule chkRefTableRule1 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("EGW_CUR"))});
                String s = (String) r.get(getColumnIndex("EGW_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("EGW_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("EGW_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to INW_CUR.
        RowVerifierRule chkRefTableRule2 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("INW_CUR"))});
                String s = (String) r.get(getColumnIndex("INW_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("INW_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("INW_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to ENW_CUR.
        RowVerifierRule chkRefTableRule3 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("ENW_CUR"))});
                String s = (String) r.get(getColumnIndex("ENW_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("ENW_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("ENW_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to IU1_CUR.
        RowVerifierRule chkRefTableRule4 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("IU1_CUR"))});
                String s = (String) r.get(getColumnIndex("IU1_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("IU1_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("IU1_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to EU1_CUR.
        RowVerifierRule chkRefTableRule5 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("EU1_CUR"))});
                String s = (String) r.get(getColumnIndex("EU1_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("EU1_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("EU1_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to IU2_CUR.
        RowVerifierRule chkRefTableRule6 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("IU2_CUR"))});
                String s = (String) r.get(getColumnIndex("IU2_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("IU2_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("IU2_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to EU2_CUR.
        RowVerifierRule chkRefTableRule7 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("EU2_CUR"))});
                String s = (String) r.get(getColumnIndex("EU2_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("EU2_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("EU2_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to IU3_CUR.
        RowVerifierRule chkRefTableRule8 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("IU3_CUR"))});
                String s = (String) r.get(getColumnIndex("IU3_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("IU3_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("IU3_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Same check applied to EU3_CUR.
        RowVerifierRule chkRefTableRule9 = new RowVerifierRule() {
            public void verify(RestrictedDataPage page, int row) {
                TableRow r = page.get(row);
                java.util.Date wde = new java.util.Date(System.currentTimeMillis());
                java.util.Date endDateCur = null;
                if (r.getStartTime() != null && !r.getStartTime().before(wde))
                    wde = r.getStartTime();

                HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
                boolean found = verifier.contains("UN_CUR_TAB", wde, new String[]{"CUR_COD"}, new Object[]{r.get(getColumnIndex("EU3_CUR"))});
                String s = (String) r.get(getColumnIndex("EU3_CUR"));
                if (s != null && !"".equals(s)) {
                    if (found == false) {
                        page.getErrorContainer().setError(row, getColumnIndex("EU3_CUR"), "value not valid !");
                        return;
                    }
                    endDateCur = (java.util.Date) verifier.find("UN_CUR_TAB", wde, "VALID_TO", "CUR_COD",
                            r.get(getColumnIndex("EU3_CUR"))).next();
                }
                if (endDateCur != null) {
                    java.util.Date date = minDate(r.getEndTime(), endDateCur);
                    if (date != r.getEndTime()) {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row, page.columnSize() + 1, "End Time Changed  !");
                    }
                }
            }
        };

        // Each rule only ever moves the end time earlier, so once all ten have run on a row the
        // end time is no later than the earliest VALID_TO among the filled currency cells that
        // were found, whatever the order; a currency that fails the lookup adds an error but does
        // not cap the end time.
        addRowVerifier(chkRefTableRule);
        addRowVerifier(chkRefTableRule1);
        addRowVerifier(chkRefTableRule2);
        addRowVerifier(chkRefTableRule3);
        addRowVerifier(chkRefTableRule4);
        addRowVerifier(chkRefTableRule5);
        addRowVerifier(chkRefTableRule6);
        addRowVerifier(chkRefTableRule7);
        addRowVerifier(chkRefTableRule8);
        addRowVerifier(chkRefTableRule9);

    }

    @Override
    public void fireFinalVerify() {
        // The base final verification runs first; the loop below then runs every registered row
        // verifier again on each row of the restricted page.
        super.fireFinalVerify();
        // The rules array is read once before the loops, and its length bounds the inner loop for
        // every row.
        RowVerifierRule rules[] = getRowVerifiers();
        RestrictedDataPage p = getRestrictedPage();
        // Rows are handled in order, and each row gets every rule before the next row starts;
        // p.size() is read again on each pass of the loop.
        for (int row = 0; row < p.size(); row++) {
            // A fresh event is built for each row, holding the page from getRestrictedPage() and
            // the row index, and that one event is passed to every rule for the row.
            RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
            for (int i = 0; i < rules.length; i++) {
                rules[i].execute(ev);
            }
        }
    }

    /**
     * A null date1 (no end) gives date2. On a tie the first argument is returned: two equal
     * instants give back the date1 object.
     */
    public java.util.Date minDate(java.util.Date date1, java.util.Date date2) {
        // date2 is dereferenced only when date1 is non-null, so a null date1 returns date2 as it
        // is, and a null date2 with a non-null date1 throws NullPointerException; the row
        // verifiers call this only with a non-null VALID_TO. Example: if date1 is later than
        // date2, date2.before(date1) is true and date2 is returned.
        if (date1 != null && !date2.before(date1)) {
            // Reached when date2 is the same instant as date1 or later, which is the case the row
            // verifiers detect by getting the row's own end-time object back.
            return date1;
        }
        else {
            return date2;
        }
    }
}
