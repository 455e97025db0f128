/*
 * Sets up the editor for UN_CUO_TAB rows, keyed by CUO_COD, and checks their bank and branch codes
 * against the BNK_TAB and BRA_TAB reference tables. defineSharedEditor declares the columns and
 * restrictions, define_HistorizeModel registers the reference tables, and
 * define_ClientBusinessRule starts WDE at the current date. defineDefaultVerifyRules adds a cell
 * rule that moves WDE on key cells, plus a row rule that rejects unknown codes and pulls the row's
 * end time back to the earliest reference end date. fireFinalVerify reruns that row rule over
 * every row.
 */
package un.asyref.UNCUOTAB;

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

public class D_UNCUOTAB extends D_HTE implements C_UNCUOTAB {
    /**
     * Set in defineDefaultVerifyRules so the anonymous row rule can ask the verifier factory for
     * this document; null before that.
     */
    KDocument doc=null;

   public D_UNCUOTAB() {
        super("UN_CUO_TAB");
    }

    public void defineSharedEditor() {
        addKey(CUO_COD);
        add(WDE).setDateType();
        addColumn(CUO_NAM);
        addColumn(CUO_NAM2);
        addColumn(CUO_NAM3);
        addColumn(CUO_ADR);
        addColumn(CUO_AD2);
        addColumn(CUO_AD3);
        addColumn(CUO_AD4);
        addColumn(CUO_TEL);
        addColumn(CUO_FAX);
        addColumn(CUO_TLX);
        addColumn(CUO_CLR);
        addColumn(CUO_BRD);
        addColumn(CUO_ACC);
        addColumn(BNK_COD);
        addColumn(BRA_COD);
        addColumn(CUO_CAP);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    /**
     * Exempts the optional columns listed here from the given rule, so they may stay empty; any
     * other index, the key included, gets the rule through addCellVerifierAtColumn.
     */
    public void addNonEmptyRule(int index,CellVerifierRule rule){
        if (index==getColumnIndex(CUO_NAM2) ||index==getColumnIndex(CUO_NAM3)||
            index==getColumnIndex(CUO_AD2) ||index==getColumnIndex(CUO_AD3) || index==getColumnIndex(CUO_AD4) ||
            index==getColumnIndex(CUO_TEL) ||index==getColumnIndex(CUO_FAX) || index==getColumnIndex(CUO_TLX) ||
            index==getColumnIndex(CUO_ACC) ||index==getColumnIndex(BNK_COD) || index==getColumnIndex(BRA_COD)
                )
            return;
        else
            addCellVerifierAtColumn(index,rule);
    }


    public void define_HistorizeModel(){
       // The row rule below queries BNK_TAB and BRA_TAB through HTVerifier.
       define_Ht(BNK_TAB,BNK_TAB_EVENT);
       define_Ht(BRA_TAB,BRA_TAB_EVENT);
       define_Ht(CUO_MOT,CUO_MOT_EVENT);
       define_Ht(PRG_CUO,PRG_CUO_EVENT);
    }

    public void define_ClientBusinessRule() {
        // WDE starts at the current time; both KR_HTSetDate rules, one per reference table, are
        // attached to its DATA_VERIFY event.
        de(WDE).tryToSetContent(new Date());
        KR_HTSetDate bnkDate=new KR_HTSetDate(this,BNK_TAB,new DataField());
        de(WDE).addRule(bnkDate,KernelEventConstants.DATA_VERIFY);
        KR_HTSetDate braDate=new KR_HTSetDate(this,BRA_TAB,new DataField());
        de(WDE).addRule(braDate,KernelEventConstants.DATA_VERIFY);
    }

     @Override
     public void defineDefaultVerifyRules(){
        super.defineDefaultVerifyRules();
        // Acts only on key columns: with the start time missing or past, WDE becomes now,
        // otherwise the start time, so a row starting next month moves WDE to that day.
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

        //=============================================End date autocomputing==========================
        doc=this;
        RowVerifierRule chkRefTableRule=new RowVerifierRule(){
          public void verify(RestrictedDataPage page,int row){
            Date endDateBnk=null;
            Date endDateBra=null;
            TableRow r=page.get(row);
            Date wde=new Date(System.currentTimeMillis());
            // wde is now unless the row starts at or after now; a row starting in two weeks is
            // checked as of that day.
            if (r.getStartTime()!=null && (!r.getStartTime().before(wde))){
                wde=r.getStartTime();
            }
            HTVerifier verifier=HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
            boolean found=verifier.contains(BNK_TAB,wde,new String[]{BNK_COD},new Object[]{r.get(getColumnIndex(BNK_COD))});
            String s=(String)r.get(getColumnIndex(BNK_COD));
            if (s!=null && !"".equals(s)){
                if (!found){
                    page.getErrorContainer().setError(row,getColumnIndex(BNK_COD),"value not valid !");
                    // Returning here skips the branch check and the end-time capping, so a row
                    // with a bad bank code gets a single error.
                    return;
                }
                // The first VALID_TO of the matching bank row as of wde becomes the bank's end
                // limit.
                endDateBnk=(Date)verifier.find(BNK_TAB,wde,VALID_TO,BNK_COD,r.get(getColumnIndex(BNK_COD))).next();
            }

            found=verifier.contains(BRA_TAB,wde,new String[]{BRA_COD},new Object[]{r.get(getColumnIndex(BRA_COD))});
            String s1=(String)r.get(getColumnIndex(BRA_COD));
            if (s1!=null && !"".equals(s1)){
                if (!found){
                    // No return here: an invalid branch still lets a found bank date cap the end
                    // time.
                    page.getErrorContainer().setError(row,getColumnIndex(BRA_COD),"value not valid !");
                }else {
                    endDateBra=(Date)verifier.find(BRA_TAB,wde,VALID_TO,BRA_COD,r.get(getColumnIndex(BRA_COD))).next();
                }
            }

            // The end time is capped when a bank or branch entry was found. It becomes
            // the earliest of the three dates: a row ending in December, a bank ending in June and
            // a branch ending in September give June. The warning goes on index columnSize()+1.
            if (endDateBnk != null || endDateBra!= null)
            {
              Date date=minDate(r.getEndTime(),minDate(endDateBnk,endDateBra)) ;
              // minDate returns its first argument on ties, so a reference date equal to the row's
              // end time comes back as the same object and this identity test sees no change.
              if (date != r.getEndTime())
              {
                r.setEndTime(date);
                page.getErrorContainer().setWarning(row,page.columnSize()+1,"End Time Changed  !");
              }
            }
          }
            };
        addRowVerifier(chkRefTableRule);


    }

    /**
     * Returns date1 when the dates are equal; a null date is no limit.
     */
    public Date minDate(Date date1,Date date2){
        // A null date1 with a non-null date2 gives date2, and two nulls give null; for March and
        // May the result is March.
        if(date2 == null || date1 != null && !date2.before(date1))
            return date1;
        else
            return date2;
    }

    @Override
    public void fireFinalVerify(){
        // After the base final verify, every row verifier runs again on each row of the restricted
        // page, each with a fresh RowVerifierEvent.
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
