/*
 * Defines a historized editor for links between a program code and a customs office code, keyed on
 * both codes, with a WDE working-date field. Editing a key moves WDE to the later of now and the
 * row start. A row verifier then checks both codes against their reference tables at that date and
 * clamps the row end to the earliest VALID_TO it finds. fireFinalVerify runs the row verifiers
 * again over every row.
 */
package un.asyref.UNPRGCUO;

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

public class D_UNPRGCUO extends D_HTE implements C_UNPRGCUO
{
    /**
     * Set to this in defineDefaultVerifyRules; the row verifier reads it to get an HTVerifier.
     */
    KDocument  doc=null;

    public D_UNPRGCUO()
        {
            super("UN_PRG_CUO");
        }
    public void defineSharedEditor()
        {
            addKey(PRG_COD);
            addKey(CUO_COD);
            add(WDE).setDateType();
            addRestriction(new FromNowRestriction(this));
            addRestriction(new IntervalRestriction(this));
            addRestriction(new NowRestriction(this));
        }
    public void define_HistorizeModel()
        {
            define_Ht(CUO_TAB,CUO_TAB_EVENT);
            define_Ht(PRG_TAB,PRG_TAB_EVENT);
        }

    public void define_ClientBusinessRule()
        {
            // WDE starts at the current date; a KR_HTSetDate rule for each reference table then
            // runs on DATA_VERIFY.
            this.de(WDE).tryToSetContent(new Date());
            KR_HTSetDate date= new KR_HTSetDate(this,CUO_TAB,new DataField());
            this.de(WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
            KR_HTSetDate date1= new KR_HTSetDate(this,PRG_TAB,new DataField());
            this.de(WDE).addRule(date1,KernelEventConstants.DATA_VERIFY);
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
                // Only key edits change WDE: it becomes now when the start is missing or past,
                // otherwise the future start.
                if(isKey(column_index))
                {
                    if(r.getStartTime()==null || r.getStartTime().before(now))
                        de(WDE).tryToSetContent(now);
                    else
                        de(WDE).tryToSetContent(r.getStartTime());
                }
            }
        };
        // Registers the same rule on columns 0 through getColumnCount() inclusive.
        for(int j=0;j<getColumnCount()+1;j++)
            addCellVerifierAtColumn(j,startDateChangedRule);

        doc=this;
        RowVerifierRule chkRefTableRule= new RowVerifierRule(){
            public void verify(RestrictedDataPage page, int row_index)
            {
                TableRow r= page.get(row_index);
                Date    wde=new Date(System.currentTimeMillis());
                Date    endDatePrg=null;
                Date    endDateCuo=null;
                // wde is the later of now and the row start: a start three days ahead is used as
                // is, and a past start gives now.
                if(r.getStartTime()!=null && !r.getStartTime().before(wde))
                    wde= r.getStartTime();
                boolean found;
                HTVerifier verifier= HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);

                found= verifier.contains(PRG_TAB,wde,new String[]{PRG_COD},new Object[]{r.get(getColumnIndex(PRG_COD))});
                // An unknown program ends the check here, so the office is not checked and the end
                // is not clamped.
                if(!found)
                {
                    page.getErrorContainer().setError(row_index,getColumnIndex(PRG_COD),"value not valid !");
                    return;
                }
                endDatePrg = (Date)verifier.find(PRG_TAB,wde,VALID_TO,PRG_COD,r.get(getColumnIndex(PRG_COD))).next();
                found= verifier.contains(CUO_TAB,wde,new String[]{CUO_COD},new Object[]{r.get(getColumnIndex(CUO_COD))});
                // An unknown office is flagged, but the run goes on, so the program's VALID_TO
                // alone can still clamp the end.
                if(!found)
                {
                    page.getErrorContainer().setError(row_index,getColumnIndex(CUO_COD),"value not valid !");
                }
                else
                {
                    endDateCuo = (Date)verifier.find(CUO_TAB,wde,VALID_TO,CUO_COD,r.get(getColumnIndex(CUO_COD))).next();
                }
                // Clamping needs a reference end date. If both are null, the row end stays as
                // entered.
                if((endDatePrg!=null) || (endDateCuo!=null))
                {
                    Date date=minDate(r.getEndTime(),minDate(endDatePrg,endDateCuo));
                    // This is a reference comparison. minDate hands back the row end itself when
                    // it is earliest or tied, so the warning only fires when a reference end
                    // shortens the row. For example, a row end on day 10 and an office end on day
                    // 5 give day 5.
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
    /**
     * Returns date1 when the dates are equal; a null date is no limit.
     */
    public Date minDate(Date date1,Date date2)
    {
        // If date2 is null, date1 is returned, even when it is null. If only date1 is null, date2
        // is returned. Otherwise date2 wins only when it is strictly earlier.
        if(date2 == null || date1 != null && !date2.before(date1))
            return date1;
            return date2;
    }

    public void fireFinalVerify()
    {
        // After the base check, every row verifier runs on every row again, so reference errors
        // and end clamping are recomputed.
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
