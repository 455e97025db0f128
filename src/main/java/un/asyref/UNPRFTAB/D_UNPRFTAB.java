/*
 * Edits table UN_PRF_TAB, keyed by PRF_COD, and checks its optional rule code against the
 * historized rule table UN_RUL_TAB. defineSharedEditor registers the key, the WDE date field, five
 * columns and three date restrictions, and addNonEmptyRule keeps non-empty checks off the optional
 * fields. define_ClientBusinessRule attaches a rule-table date rule to WDE.
 * defineDefaultVerifyRules adds a cell rule that moves WDE on key edits and a row rule that clips
 * the end time, and fireFinalVerify reruns every row rule over the page.
 */
package un.asyref.UNPRFTAB;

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
public class D_UNPRFTAB extends D_HTE implements C_UNPRFTAB {
    public D_UNPRFTAB() {
        super("UN_PRF_TAB");
    }

    public void defineSharedEditor() {
        addKey(PRF_COD);
        add(WDE).setDateType();
        addColumn(PRF_DSC);
        addColumn(PRF_DSC2);
        addColumn(PRF_DSC3);
        addColumn(RUL_COD);
        addColumn(PRF_QUO);

        addRestriction(new FromNowRestriction(this));
        addRestriction(new IntervalRestriction(this));
        addRestriction(new NowRestriction(this));
    }

    // The optional descriptions and the rule code may stay empty
    public void addNonEmptyRule(int columnIndex, CellVerifierRule rule) {
        if (columnIndex != getColumnIndex(PRF_DSC2) &&
                columnIndex != getColumnIndex(PRF_DSC3) &&
                columnIndex != getColumnIndex(RUL_COD))
            addCellVerifierAtColumn(columnIndex, rule);
    }

    public void define_HistorizeModel() {
        define_Ht(RUL_TAB, RUL_TAB_EVENT);
        // UN_PRF_CTY is historized alongside the rule table, though only RUL_TAB gets a date rule
        // on WDE below.
        define_Ht(PRF_CTY, PRF_CTY_EVENT);
    }
    
    public void define_ClientBusinessRule() {
        de(WDE).tryToSetContent(new Date());
        KR_HTSetDate r = new KR_HTSetDate(this, RUL_TAB, new DataField());
        de(WDE).addRule(r, KernelEventConstants.DATA_VERIFY);
    }
    
    /**
     * Assigned in defineDefaultVerifyRules so the row rule, inside which this names the rule, can
     * pass the editor to the verifier factory. It is null before that.
     */
    KDocument doc = null;
    
    public void defineDefaultVerifyRules(){
        super.defineDefaultVerifyRules();
        // Editing a key moves the working date to the row's start, or to now if that lies in the past
        CellVerifierRule  startDateChangedRule = new CellVerifierRule(){
            public void verify(Object newValue,RestrictedDataPage page,int row,int column){
                TableRow r = page.get(row);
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
        // Installed at indexes 0 through getColumnCount(), the rule does nothing for non-key
        // columns.
        for(int j = 0; j < getColumnCount()+1;j++)
            addCellVerifierAtColumn(j,startDateChangedRule);
        
        doc = this;
        // Checks a given rule code against its reference table and clips the row's end time to it
        RowVerifierRule chkRefTableRule = 
        new RowVerifierRule() {
        public void verify(RestrictedDataPage page,int row) {
            TableRow r = page.get(row);
            Date     wde    = new Date(System.currentTimeMillis());
            Date     endDateRul = null;
            if(r.getStartTime() != null 
             && !r.getStartTime().before(wde))
                wde = r.getStartTime();
            HTVerifier v = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
            
            // The lookup runs even for an empty rule code, but its result counts only when s is
            // non-null and not empty. An empty code leaves endDateRul null, and the row is
            // unchanged.
            boolean b = v.contains(RUL_TAB,wde,new String[]{RUL_COD},
                new Object[]{r.get(getColumnIndex(RUL_COD))});
            String s = (String)r.get(getColumnIndex(RUL_COD));
            if(s != null && !"".equals(s)){
                if(!b){
                    page.getErrorContainer().setError(row,getColumnIndex(RUL_COD),"value not valid !");
                    // An unknown rule code records an error and leaves the end time untouched.
                    return;
                }else
                    endDateRul = ((Date)v.find(RUL_TAB,wde,VALID_TO,RUL_COD,r.get(getColumnIndex(RUL_COD))).next());
            }
            if(endDateRul != null){
                // Example: with an end time 12 months from now and a rule valid until 3 months
                // from now, the row gets 3 months and the warning. A rule ending later keeps the
                // row's own end.
                Date d = minDate(r.getEndTime(), endDateRul);
                // minDate returns one of its arguments, and date1 on a tie, so this is true only
                // when the rule's end date was picked.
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
     * Returns the earlier date, and date1 when both are equal. A null date1 gives date2.
     */
    public Date minDate(Date date1,Date date2){
        // date2 must be non-null whenever date1 is, because date2.before is called. verify only
        // passes a found endDateRul.
        if(date1 != null && !date2.before(date1))
            return date1;
        else
            return date2;
    }
    public void fireFinalVerify(){
        super.fireFinalVerify();
        RowVerifierRule rule[]  = getRowVerifiers();
        RestrictedDataPage p    = getRestrictedPage();
        
        // After the base final check, every row rule runs on every row of the page, so unedited
        // rows are rechecked against the rule table as of now.
        for(int row = 0; row < p.size();row++){
            RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(),row);
            for(int i = 0; i < rule.length;i++)
                rule[i].execute(ev);
                
        }
    }
}
