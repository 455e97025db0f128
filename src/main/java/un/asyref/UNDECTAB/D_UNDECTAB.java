/*
 * Sets up the UN_DEC_TAB editor: defineSharedEditor declares the columns and restrictions, and
 * define_ClientBusinessRule starts WDE at the current date. defineDefaultVerifyRules adds a cell
 * rule that moves WDE on key cells and a row rule that sends the company code and a date through
 * CMP_CHK. That rule marks the CMP_COD cell when the call fails, the code is unknown or the
 * company is suspended. fireFinalVerify repeats the row rules over every row.
 */
package un.asyref.UNDECTAB;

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
import so.kernel.core.KDocument;
import so.kernel.core.TransactionEvent;

/**
 * Editor for UN_DEC_TAB, keyed by DEC_COD. A non-empty company code is checked through the CMP_CHK
 * middle event as of the row's date.
 */
public class D_UNDECTAB extends D_HTE implements C_UNDECTAB {
    /**
     * Set in defineDefaultVerifyRules so the row rule can call applyMiddleEvent on this document.
     */
    KDocument doc=null;

   public D_UNDECTAB() {
        super("UN_DEC_TAB");
    }

    public void defineSharedEditor() {
        addKey(DEC_COD);
        add(WDE).setDateType();
        addColumn(DEC_NAM);
        addColumn(DEC_ADR);
        addColumn(DEC_AD2);
        addColumn(DEC_AD3);
        addColumn(DEC_AD4);
        addColumn(DEC_TEL);
        addColumn(DEC_FAX);
        addColumn(DEC_TLX);
        addColumn(DEC_BRK);
        addColumn(CMP_COD);
        addColumn(DEC_STA);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    public void addNonEmptyRule(int index,CellVerifierRule rule){
        if (index==getColumnIndex(DEC_AD2) ||index==getColumnIndex(DEC_AD3) || index==getColumnIndex(DEC_AD4) ||
        index==getColumnIndex(DEC_TEL) ||index==getColumnIndex(DEC_FAX) || index==getColumnIndex(DEC_TLX) ||
        index==getColumnIndex(CMP_COD)
        )
            return;
        else
            addCellVerifierAtColumn(index,rule);
    }

    public void define_HistorizeModel(){
       define_Ht( SHD_DEC, SHD_DEC_EVENT);
    }

    public void define_ClientBusinessRule() {
        de(WDE).tryToSetContent(new Date());
    }

     @Override
     public void defineDefaultVerifyRules(){
        super.defineDefaultVerifyRules();
        // Same key-cell rule as in the bank editor: WDE becomes now, or the row start when that
        // lies in the future.
        CellVerifierRule startDateChangedRule=new CellVerifierRule(){
            public void verify(Object value,RestrictedDataPage page,int row,int column){
                TableRow r=page.get(row);
                Date now=new Date(System.currentTimeMillis());
                if (isKey(column))
                    if (r.getStartTime()==null || r.getStartTime().before(now))
                        de(WDE).tryToSetContent(now);
                    else
                        de(WDE).tryToSetContent(r.getStartTime());
            }
        };
        for(int j=0;j<getColumnCount()+1;j++){
            addCellVerifierAtColumn(j,startDateChangedRule);
        }

        doc=this;
        RowVerifierRule chkRefTableRule=new RowVerifierRule(){
            public void verify(RestrictedDataPage page,int row){
            TableRow r=page.get(row);
            Date wde=new Date(System.currentTimeMillis());
            // A row starting tomorrow is checked as of tomorrow; one that started last year is
            // checked as of now.
            if (r.getStartTime()!=null && (!r.getStartTime().before(wde))){
                wde=r.getStartTime();
            }
            // A null or empty company code skips the lookup entirely.
            if (r.get(getColumnIndex(CMP_COD))!=null && !"".equals(r.get(getColumnIndex(CMP_COD)))){
                // The request holds COD with the company code and DAT with the check date.
                DataSet source=new DataSet();
                source.add(COD);
                source.de(COD).tryToSetContent(r.get(getColumnIndex(CMP_COD)));
                source.add(DAT);
                // The request date is the local wde computed above, the row's own date.
                source.de(DAT).tryToSetContent(wde);
                TransactionEvent te=doc.applyMiddleEvent(CMP_CHK,source);
                // A thrown exception or a missing result marks the cell with a system error, and
                // no other check runs then.
                if (te.getException() != null || te.getResult()==null) {
                    page.getErrorContainer().setError(row,getColumnIndex(CMP_COD),"System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
                } else {
                    // A result lacking NAM is reported as an incorrect code; one with NAM is then
                    // checked for STA.
                    if (te.getResult().de(NAM)==null ){
                        page.getErrorContainer().setError(row,getColumnIndex(CMP_COD),"Company code incorrect");
                    } else if(te.getResult().de(STA) == null || !te.getResult().de(STA).getBoolean(false)){
                        page.getErrorContainer().setError(row,getColumnIndex(CMP_COD),"Company is suspended");
                    }
                }
            }
          }
            };
        addRowVerifier(chkRefTableRule);

}

    /**
     * Returns date1 when the dates are equal; a null date1 (no end) gives date2.
     */
    public Date minDate(Date date1,Date date2){
        // A null date1 returns date2; for March and May the result is March.
        if(date1 != null && !date2.before(date1))
            return date1;
        else
            return date2;
    }

    @Override
    public void fireFinalVerify(){
        // Then every row verifier runs again on each row of the restricted page, so the company
        // check covers all rows at final verify.
        super.fireFinalVerify();

        RowVerifierRule[] rules=getRowVerifiers();
        RestrictedDataPage p=getRestrictedPage();
        for (int row=0;row<p.size();row++){
            RowVerifierEvent ev=new RowVerifierEvent(getRestrictedPage(),row);
            for (int i=0;i<rules.length;i++){
              rules[i].execute(ev);
            }
        }
    }

}
