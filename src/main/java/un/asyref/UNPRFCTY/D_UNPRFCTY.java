/*
 * Edits table UN_PRF_CTY, whose rows pair a preference code with a country code, and checks each
 * row against two historized reference tables. defineSharedEditor sets up the composite key and
 * the WDE date field, and define_HistorizeModel and define_ClientBusinessRule tie WDE to the
 * reference tables. defineDefaultVerifyRules adds a cell rule that moves WDE when a key is edited,
 * and a row rule that checks both codes and clips the row's end time. fireFinalVerify reruns every
 * row rule over the whole page.
 */
package un.asyref.UNPRFCTY;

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
 * This class is responsible for acting as an Editor
 */
public class D_UNPRFCTY extends D_HTE implements C_UNPRFCTY {

    public D_UNPRFCTY() {
        super("UN_PRF_CTY");
    }
    
    public void defineSharedEditor() {
        addKey(PRF_COD);
        addKey(CTY_COD);
        // WDE holds the working date: the cell rule below writes it, and the KR_HTSetDate rules
        // are attached to it.
        add(WDE).setDateType();
        
        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }
    
    public void define_HistorizeModel() {
        define_Ht(CTY_TAB, CTY_TAB_EVENT);
        define_Ht(PRF_TAB, PRF_TAB_EVENT);
    }
    /**
     * Set to this editor in defineDefaultVerifyRules, so the row rule, where this names the rule
     * itself, can hand the editor to the verifier factory. It stays null until then.
     */
    KDocument doc = null;
    public void define_ClientBusinessRule() {
        // WDE starts at the current date, and one rule per reference table is registered for the
        // DATA_VERIFY event.
        de(WDE).tryToSetContent(new Date());
        KR_HTSetDate r = new KR_HTSetDate(this, CTY_TAB, new DataField());
        de(WDE).addRule(r, KernelEventConstants.DATA_VERIFY);
        KR_HTSetDate r1 = new KR_HTSetDate(this, PRF_TAB, new DataField());
        de(WDE).addRule(r1, KernelEventConstants.DATA_VERIFY);
    }
    
    public void defineDefaultVerifyRules(){
        super.defineDefaultVerifyRules();
        // Editing a key moves the working date to the row's start, or to now if that lies in the past
        CellVerifierRule  startDateChangedRule = new CellVerifierRule(){
            public void verify(Object newValue,RestrictedDataPage page,int row,int column){
                TableRow r      = page.get(row);
                Date     now    = new Date(System.currentTimeMillis());
                if(isKey(column)){
                    if(r.getStartTime() != null 
                        && !r.getStartTime().before(now))
                        de(WDE).tryToSetContent(r.getStartTime());
                    else
                        de(WDE).tryToSetContent(now);
                }
            }
        
        };
        // The rule is installed at every index from 0 through getColumnCount() but acts only on
        // key columns. For example, a row starting next month sets WDE to that start, and one that
        // started last year sets it to now.
        for(int j = 0; j < getColumnCount()+1;j++)
            addCellVerifierAtColumn(j,startDateChangedRule);
        
        doc = this;
        // Checks both codes against their reference tables and clips the row's end time to theirs
        RowVerifierRule chkRefTableRule = 
        new RowVerifierRule() {
        public void verify(RestrictedDataPage page,int row) {
            TableRow r = page.get(row);
            Date     wde    = new Date(System.currentTimeMillis());
            Date     endDatePrf = null;
            Date     endDateCty = null;
            
            // Lookups use the row's start time when it is now or later, and otherwise now, which
            // is the same date the cell rule puts in WDE.
            if(r.getStartTime() != null 
             && !r.getStartTime().before(wde))
                wde = r.getStartTime();
            
            HTVerifier v = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
            boolean b = v.contains(PRF_TAB,wde,new String[]{PRF_COD},
                new Object[]{r.get(getColumnIndex(PRF_COD))});
            if(!b){
                page.getErrorContainer().setError(row,getColumnIndex(PRF_COD),"value not valid !");
                // An unknown preference code stops the check here, so the country code goes
                // unchecked and the end time stays as it is.
                return;
            }else
                endDatePrf = ((Date)v.find(PRF_TAB,wde,VALID_TO,PRF_COD,r.get(getColumnIndex(PRF_COD))).next());
            b = v.contains(CTY_TAB,wde,new String[]{CTY_COD},
                new Object[]{r.get(getColumnIndex(CTY_COD))});
            // An unknown country code only records an error: a preference code that was found
            // still clips the end time through endDatePrf.
            if(!b)
                page.getErrorContainer().setError(row,getColumnIndex(CTY_COD),"value not valid !");
            else
                endDateCty = ((Date)v.find(CTY_TAB,wde,VALID_TO,CTY_COD,r.get(getColumnIndex(CTY_COD))).next());
            // The end time is clipped when either code was found. It becomes the earliest of
            // three ends: 10, 4 and 6 months from now give 4 months.
            if(endDateCty!= null || endDatePrf!= null){
                Date d = minDate(r.getEndTime(), minDate(endDatePrf, endDateCty));
                // minDate returns one of its own arguments, so comparing by reference tells
                // whether a reference end date beat the row's own end time.
                if(d != r.getEndTime()){
                    r.setEndTime(d);
                    page.getErrorContainer().setWarning(row,page.columnSize()+1,"End Time Changed  !");
                }
            }
        }
        };
        addRowVerifier(chkRefTableRule);
    }
    /**
     * Returns the earlier date, and dt1 when both are equal. A null date is no limit.
     */
    public Date minDate(Date dt1,Date dt2){
        // A null argument is passed over: null dt2 returns dt1, null dt1 returns dt2, and two
        // nulls give null.
        if(dt2 == null || dt1 != null && !dt2.before(dt1))
            return dt1;
        else
            return dt2;
    }
    public void fireFinalVerify(){
        super.fireFinalVerify();
        RowVerifierRule rule[]  = getRowVerifiers();
        RestrictedDataPage p    = getRestrictedPage();
        
        // Runs after the base final check and applies every row rule to every row of the page, so
        // rows that were never edited are still checked against the reference tables as of now.
        for(int row = 0; row < p.size();row++){
            RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),row);
            for(int i = 0; i < rule.length;i++)
                rule[i].execute(ev);
                
        }
    }
}
