/*
 * Defines the UNCARTAB editor, made of CAR_COD keyed rows with contact columns and a CMP_COD
 * company reference, plus a WDE date field kept outside the table. A cell verifier on key edits
 * moves WDE to the row's start time when that time is not before now. A row verifier asks the
 * server, through the CMP_CHK event, whether the company exists and is active. fireFinalVerify
 * runs the row verifiers again over every row.
 */
package un.asyref.UNCARTAB;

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
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_HTSetDate;

public class D_UNCARTAB extends D_HTE implements C_UNCARTAB {

  /**
   * Assigned in defineDefaultVerifyRules and read by the company row verifier to call
   * applyMiddleEvent; it is null before that method runs.
   */
  KDocument doc = null;
  public D_UNCARTAB() {
    super("UNCARTAB");
  }

  @Override
  public void defineSharedEditor() {
    addKey(CAR_COD);

    // WDE is a date field, not a table column.
    add(WDE).setDateType();

    addColumn(CAR_NAM);
    addColumn(CAR_ADR);
    addColumn(CAR_AD2);
    addColumn(CAR_AD3);
    addColumn(CAR_AD4);
    addColumn(CAR_TEL);
    addColumn(CAR_FAX);
    addColumn(CAR_TLX);
    addColumn(CMP_COD);
    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));
  }

  // address lines 2-4, phone, fax, telex and company code are optional
  public void addNonEmptyRule(int columnIndex, CellVerifierRule rule){
    // Only columns outside this list, such as CAR_NAM and CAR_ADR, are passed on to
    // addCellVerifierAtColumn.
    if(columnIndex == getColumnIndex(D_UNCARTAB.CAR_AD2) ||
            columnIndex == getColumnIndex(D_UNCARTAB.CAR_AD3) ||
            columnIndex == getColumnIndex(D_UNCARTAB.CAR_AD4) ||
            columnIndex == getColumnIndex(D_UNCARTAB.CAR_TEL) ||
            columnIndex == getColumnIndex(D_UNCARTAB.CAR_FAX) ||
            columnIndex == getColumnIndex(D_UNCARTAB.CAR_TLX) ||
            columnIndex == getColumnIndex(D_UNCARTAB.CMP_COD)){
      return;
    }
    else{
      addCellVerifierAtColumn(columnIndex, rule);
    }
  }

  public void define_HistorizeModel() {

    define_Ht(SHD_CAR, SHD_CAR_EVENT);

  }

  @Override
  public void define_ClientBusinessRule() {

    // WDE starts at the current moment; the KR_HTSetDate rule, built for UN_SHD_CAR with a new
    // DataField, then runs on WDE's DATA_VERIFY event.
    de(WDE).tryToSetContent(new Date());
    KR_HTSetDate date = new KR_HTSetDate(this,SHD_CAR,new DataField());
    de(WDE).addRule(date,  KernelEventConstants.DATA_VERIFY);

  }

  @Override
  public void defineDefaultVerifyRules() {
    super.defineDefaultVerifyRules();

    // keeps the working date in line with the start date of the edited row
    CellVerifierRule startDateChangedRule =
      new CellVerifierRule() {
         public void verify(Object value, RestrictedDataPage page, int row, int column) {
           TableRow r = page.get(row);
           Date now = new Date(System.currentTimeMillis());
           // Only edits in a key column move WDE: a start time not earlier than now is copied into
           // WDE, and a past or null start time sets WDE to the current moment instead.
           if(isKey(column)){
              if (r.getStartTime() != null && !r.getStartTime().before(now)){
                 de(WDE).tryToSetContent(r.getStartTime());
               }
              else {
                de(WDE).tryToSetContent(now);
              }
           }
         }
    };
    // One shared rule instance is placed on every index from 0 to getColumnCount() inclusive; the
    // rule does nothing for non-key columns.
    for (int j = 0; j < getColumnCount()+1; j++) {
    	addCellVerifierAtColumn(j, startDateChangedRule);
    }

    doc = this;

    // checks on the server that the company code exists and is active
    RowVerifierRule chkRefTableRule = new RowVerifierRule(){
       
      public void verify(RestrictedDataPage page, int row) {
        TableRow r = page.get(row);
        Date wde = new Date(System.currentTimeMillis());

        // This is the same choice the cell rule makes: a start time not before now becomes the DAT
        // sent, otherwise the current moment is sent.
        if (r.getStartTime() != null && !r.getStartTime().before(wde)) {
          wde = r.getStartTime();
        }

        DataSet source = new DataSet();

        // An empty or null company code skips the server check entirely, so a blank CMP_COD passes
        // this verifier.
        if (!"".equals(r.get(getColumnIndex(CMP_COD))) && r.get(getColumnIndex(CMP_COD)) != null) {

          source.add(COD);
          source.de(COD).tryToSetContent(r.get(getColumnIndex(CMP_COD)));

          source.add(DAT);
          // The date sent is the local wde value, the row's own date.
          source.de(DAT).tryToSetContent(wde);

          TransactionEvent te = doc.applyMiddleEvent(CMP_CHK, source);
          // A result without NAM marks the code as incorrect, a NAM with STA missing or not true
          // marks the company as suspended, and an exception or a null result gives a system
          // error; all three are set on the CMP_COD cell of this row.
          if (te.getException() == null && te.getResult() != null) {
            if (te.getResult().de(NAM) == null) {
              page.getErrorContainer().
                  setError(row, getColumnIndex(CMP_COD), "Company code incorrect");
            }
            else {
              if (te.getResult().de(STA) == null ||
                  te.getResult().de(STA).getBoolean(false) == false) {
                page.getErrorContainer().setError( row, getColumnIndex(CMP_COD), "Company is suspended");
              }
            }
          }
          else {
            page.getErrorContainer().setError
                          ( row, getColumnIndex(CMP_COD),
                        "System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp");
          }
        }
      }
    };

    addRowVerifier(chkRefTableRule);
  }

  /**
   * Returns the earlier date, date1 when equal; a null date1 (no end) gives date2.
   */
  public Date minDate(Date date1, Date date2){
	  // date2 must be non-null whenever date1 is non-null, because before is called on it.
	  if(date1 != null && !date2.before(date1)){
		  return date1;
	  }
	  return date2;
  }

  /**
   * @see D_HTE#fireFinalVerify()
   */
  @Override
  public void fireFinalVerify() {
    // After the base checks, every row verifier registered so far, the company check included,
    // runs again on each row of the restricted page, so a server call is made for each row that
    // has a company code.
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
