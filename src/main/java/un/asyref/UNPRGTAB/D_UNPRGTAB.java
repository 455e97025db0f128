/*
 * Defines a historized editor for program codes, keyed on PRG_COD, with description, action,
 * company and delay columns and a WDE working date. Editing a key moves WDE to the later of now
 * and the row start. A row verifier checks the action code against its reference table at that
 * date. It then asks the server through the CMP_CHK middle event whether the company exists and is
 * active, and clamps the row end to the action's VALID_TO. fireFinalVerify runs the row verifiers
 * again over every row.
 */
package un.asyref.UNPRGTAB;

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
import so.kernel.core.DataSet;
import so.kernel.core.HTVerifier;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_HTSetDate;

public class D_UNPRGTAB extends D_HTE implements C_UNPRGTAB
{
    /**
     * Set to this in defineDefaultVerifyRules, before the row verifier uses it for the verifier
     * lookup and the middle event.
     */
    KDocument  doc=null;

    public D_UNPRGTAB()
        {
            super("UN_PRG_TAB");
        }
    public void defineSharedEditor()
        {
            addKey(PRG_COD);
            add(WDE).setDateType();
            addColumn(PRG_DSC);
            addColumn(ACT_COD);
            addColumn(CMP_COD);
            addColumn(PRG_DEL);
            addRestriction(new FromNowRestriction(this));
            addRestriction(new IntervalRestriction(this));
            addRestriction(new NowRestriction(this));
        }
    public void define_HistorizeModel()
        {
            define_Ht(ACT_TAB,ACT_TAB_EVENT);
            // The company table is not historized here; the company code is checked through the
            // server event instead.
            define_Ht(PRG_CUO,PRG_CUO_EVENT);
        }

    public void define_ClientBusinessRule()
        {
            this.de(WDE).tryToSetContent(new Date());
            // Only the action table gets a KR_HTSetDate rule on WDE.
            KR_HTSetDate date= new KR_HTSetDate(this,ACT_TAB,new DataField());
            this.de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
        }
    public void defineDefaultVerifyRules()
    {
        super.defineDefaultVerifyRules();
        CellVerifierRule startDateChangedRule= new CellVerifierRule()
        {
            public void verify(Object value, RestrictedDataPage page, int row_index, int column_index)
            {
                TableRow r= page.get(row_index);
                Date now= new Date(System.currentTimeMillis());
                if(isKey(column_index))
                {
                    // WDE becomes now when the start is missing or past, otherwise the future
                    // start; edits to non-key columns leave it alone.
                    if(r.getStartTime()==null || r.getStartTime().before(now))
                        de(WDE).tryToSetContent(now);
                    else
                        de(WDE).tryToSetContent(r.getStartTime());
                }
            }
        };
        // Registers the rule on columns 0 through getColumnCount() inclusive.
        for(int j=0;j<getColumnCount()+1;j++)
            addCellVerifierAtColumn(j,startDateChangedRule);
        doc=this;
        RowVerifierRule chkRefTableRule= new RowVerifierRule(){
            public void verify(RestrictedDataPage page, int row_index)
            {
                TableRow r= page.get(row_index);
                Date    wde=new Date(System.currentTimeMillis());
                Date    endDateAct=null;
                // wde is the later of now and the row start, so a future start checks the
                // references as of that start.
                if(r.getStartTime()!=null && !r.getStartTime().before(wde))
                    wde= r.getStartTime();
                boolean found;
                HTVerifier verifier= HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);

                found= verifier.contains(ACT_TAB,wde,new String[]{ACT_COD},new Object[]{r.get(getColumnIndex(ACT_COD))});
                // An unknown action code ends the check, which skips the company check and the end
                // clamping.
                if(!found)
                {
                    page.getErrorContainer().setError(row_index,getColumnIndex(ACT_COD),"value not valid !");
                    return;
                }
                // The first VALID_TO found for the action at wde becomes the end bound.
                endDateAct = (Date)verifier.find(ACT_TAB,wde,VALID_TO,ACT_COD,r.get(getColumnIndex(ACT_COD))).next();

                // Ask the server whether the company code exists and is active at the working date
                DataSet source= new DataSet();
                source.add(COD);
                source.de(COD).tryToSetContent(r.get(getColumnIndex(CMP_COD)));
                source.add(DAT);
                // DAT takes the per-row wde computed above.
                source.de(DAT).tryToSetContent(wde);
                TransactionEvent te= doc.applyMiddleEvent(C_UNPRGTAB.CMP_CHK,source);
                if(te.getException()==null && te.getResult()!=null)
                {
                    // A missing NAM means the company is unknown; a missing or false STA means it
                    // is suspended.
                    if(te.getResult().de(NAM)==null)
                        page.getErrorContainer().setError(row_index,getColumnIndex(CMP_COD),"Company code incorrect");
                    else if(te.getResult().de(STA)==null || !te.getResult().de(STA).getBoolean(false))
                        page.getErrorContainer().setError(row_index,getColumnIndex(CMP_COD),"Company is suspended");
                }
                else
                    page.getErrorContainer().setError(row_index,getColumnIndex(CMP_COD),"System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
                // Company errors do not block clamping; only the action's VALID_TO bounds the row
                // end.
                if(endDateAct!=null)
                {
                    Date date=minDate(r.getEndTime(),endDateAct);
                    // Reference comparison: minDate returns the row end itself when it is earliest
                    // or tied, so a warning appears only when the end is really shortened.
                    if(date!=r.getEndTime())
                    {
                        r.setEndTime(date);
                        page.getErrorContainer().setWarning(row_index,page.columnSize()+1,"End Time Changed  !");
                    }
                }
            }
        };
        addRowVerifier(chkRefTableRule);
    }
    public Date minDate(Date date1,Date date2)
    {
        // date2 must not be null, which the caller ensures by checking endDateAct. A null date1,
        // meaning an open end, yields date2, and a tie returns date1.
        if(date1 != null && !date2.before(date1))
            return date1;
            return date2;
    }

    public void fireFinalVerify()
    {
        // After the base check, every row verifier runs again on every row of the restricted page.
        super.fireFinalVerify();
        RowVerifierRule rules[]= getRowVerifiers();
        RestrictedDataPage p= getRestrictedPage();
        for(int row=0;row<p.size();row++)
        {
            RowVerifierEvent ev= new RowVerifierEvent(getRestrictedPage(),row);
            for(int i=0;i<rules.length;i++)
                rules[i].execute(ev);
        }
    }



}
